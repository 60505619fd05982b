package random

import java.util.Random

/** A [RandomSource] whose bits come from the [Random] that [impl] returns. */
abstract class RandomBase : RandomSource() {
    abstract fun impl(): Random

    /**
     * impl is asked again on every draw, so per-thread sources stay per-thread.
     */
    override fun nextInt(): Int = impl().nextInt()
}
