package plugins

import cache.CacheStore

object CacheStoreFactory {
    /**
     * Built once, on first use of the object; create never makes another.
     */
    private val store = CacheStore()

    /** One store for the process, so calls with the same cache key share their entry. */
    fun create(): CacheStore = store
}
