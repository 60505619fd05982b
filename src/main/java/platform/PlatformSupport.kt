package platform

import random.RandomSource
import random.local.ThreadLocalRandomSource

/**
 * Each call builds a new ThreadLocalRandomSource; nothing is cached here.
 */
object PlatformSupport {
    /** The source behind [RandomSource]'s companion: the platform's per-thread generator. */
    fun defaultRandom(): RandomSource = ThreadLocalRandomSource()
}
