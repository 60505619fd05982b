package cache

/** How a call uses the cache; [maxAgeMillis] -1 means entries never expire. */
class CacheStrategy(val mode: CacheMode, val cacheKey: String, val maxAgeMillis: Long)
