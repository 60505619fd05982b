package random

import java.util.Random

/**
 * Implements [RandomBase] with a per-thread [Random] taken from [implStorage].
 */
class ThreadLocalStorageRandom : RandomBase() {
    private val implStorage = ImplStorage()
    /**
     * Looked up on each call rather than held in a field.
     */
    override fun impl(): Random = implStorage.get()
}
