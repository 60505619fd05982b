/*
 * Applies a CacheStrategy to each OkHttp call. Depending on the mode, it answers from the store,
 * or calls the network and stores the result, or falls back to the store when the call throws.
 */
package net.dralafen

import cache.CacheMode
import cache.CacheStrategy
import compat.CacheTime
import exception.CacheReadException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import plugins.CacheStoreFactory

class CacheInterceptor(private val cacheStrategy: CacheStrategy) : Interceptor {

    private val cache by lazy { CacheStoreFactory.create() }

    private fun readCache(request: Request): Response? {
        // Only these two modes read the cache first. A miss is fatal only for ONLY_CACHE;
        // otherwise null sends intercept to the network.
        if (matchesStrategy(CacheMode.ONLY_CACHE, CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)) {
            val cachedResponse = readCachedResponse(request, cacheStrategy.maxAgeMillis)
            if (cachedResponse != null) {
                return cachedResponse
            }
            if (matchesStrategy(CacheMode.ONLY_CACHE)) {
                throw CacheReadException("Cache read failed")
            }
        }
        return null
    }

    private fun matchesStrategy(vararg modes: CacheMode): Boolean {
        return cacheStrategy.mode in modes
    }

    private fun readCachedResponse(request: Request, maxAge: Long): Response? {
        val response = cache.read(request, cacheStrategy.cacheKey) ?: return null
        val ageMillis = CacheTime.receivedAt(response)
        // Age is measured from when the response was received, and -1 means no limit. For example,
        // a response received 70,000 ms ago with a maxAge of 60,000 counts as a miss.
        return if (maxAge != -1L && System.currentTimeMillis() - ageMillis > maxAge) {
            null
        } else {
            response
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        readCache(request)?.let {
            return it
        }
        return try {
            var response = chain.proceed(request)
            // Every mode except ONLY_NETWORK stores the response, and the caller gets the response
            // that put returns.
            if (!matchesStrategy(CacheMode.ONLY_NETWORK)) {
                response = cache.put(response, cacheStrategy.cacheKey)
            }
            response
        } catch (throwable: Throwable) {
            // Only this mode falls back to the cache; in any other mode, or on a cache miss, the
            // original error is rethrown.
            val cachedResponse = if (matchesStrategy(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)) {
                readCachedResponse(request, cacheStrategy.maxAgeMillis)
            } else {
                null
            }
            cachedResponse ?: throw throwable
        }
    }
}
