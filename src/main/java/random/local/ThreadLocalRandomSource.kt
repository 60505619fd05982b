package random.local

import random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Implements [RandomBase] by delegating to [java.util.concurrent.ThreadLocalRandom].
 */
class ThreadLocalRandomSource : RandomBase() {
    /**
     * current() must be called by the thread that uses it. Storing the result would share one
     * instance across threads.
     */
    override fun impl(): Random = ThreadLocalRandom.current()
}
