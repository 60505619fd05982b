package random

import java.util.Random

/** Holds one [Random] per thread; [get] gives the calling thread's. */
class ImplStorage : ThreadLocal<Random>() {
    /**
     * Runs on a thread's first get, so each thread gets its own new Random.
     */
    override fun initialValue(): Random = Random()
}
