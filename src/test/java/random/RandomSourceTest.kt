/*
 * Checks that every random source yields varying ints and that ThreadLocalStorageRandom keeps a
 * separate java.util.Random for each thread.
 */
package random

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import random.local.ThreadLocalRandomSource
import kotlin.concurrent.thread

class RandomSourceTest {
    private val sources = listOf(ThreadLocalStorageRandom(), ThreadLocalRandomSource())

    @Test
    fun everySourceGivesVaryingInts() {
        for (source in sources + RandomSource) {
            // The check fails if twenty draws give only one distinct value, which a working source
            // does only with negligible chance.
            assertTrue(List(20) { source.nextInt() }.distinct().size > 1)
        }
    }

    @Test
    fun eachThreadKeepsItsOwnGenerator() {
        val source = ThreadLocalStorageRandom()
        val here = source.impl()
        assertSame(here, source.impl())
        var there: java.util.Random? = null
        // join() makes the other thread's write to there visible before the checks run.
        thread { there = source.impl() }.join()
        assertNotNull(there)
        assertNotSame(here, there)
    }
}
