package random

import platform.PlatformSupport
import java.io.Serializable

/**
 * A source of random bits.
 */
public abstract class RandomSource {
    /**
     * Returns an [Int] with random bits.
     */
    abstract fun nextInt(): Int

    /**
     * Companion object used as the default singleton instance of RandomSource.
     *
     */
    public companion object : RandomSource(), Serializable {

        /* The platform's default source, to which the companion delegates. */
        private val DEFAULT: RandomSource = PlatformSupport.defaultRandom()

        /**
         * Every call goes to the platform source chosen when the companion was first initialised.
         */
        public override fun nextInt(): Int = DEFAULT.nextInt()

    }
}
