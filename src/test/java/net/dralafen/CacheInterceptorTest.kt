/*
 * Drives CacheInterceptor through a real OkHttp client against a local MockWebServer. For each
 * CacheMode it checks when the network is called, what gets stored, and when a stored answer is
 * served or refused because of its age. Each test queues bodies with serve(), fetches with a cache
 * key through get(), and compares the answers with the server's request count. get() builds a new
 * client for every call, so the cached answers outlive any one client.
 */
package net.dralafen

import cache.CacheMode
import cache.CacheMode.ONLY_CACHE
import cache.CacheMode.ONLY_NETWORK
import cache.CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
import cache.CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
import cache.CacheStrategy
import exception.CacheReadException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class CacheInterceptorTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    // The store is shared by the process, so each test uses its own keys.
    private fun get(mode: CacheMode, key: String, maxAge: Long = -1): String {
        val client = OkHttpClient.Builder().addInterceptor(CacheInterceptor(CacheStrategy(mode, key, maxAge))).build()
        return client.newCall(Request.Builder().url(server.url("/")).build()).execute().body!!.string()
    }

    private fun serve(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    @Test
    fun readCacheFirstCallsTheNetworkOnceThenAnswersFromTheCache() {
        serve("a")
        // The second call is answered from the cache, so only one request reaches the server.
        repeat(2) { assertEquals("a", get(READ_CACHE_FAILED_REQUEST_NETWORK, "job")) }
        assertEquals(1, server.requestCount)
    }

    @Test
    fun onlyNetworkNeverStoresOrReadsAndOnlyCacheFailsWithNothingCached() {
        serve("a", "b")
        assertEquals("a", get(ONLY_NETWORK, "net"))
        assertEquals("b", get(ONLY_NETWORK, "net"))
        // ONLY_NETWORK stored nothing under "net", so the cache-only read has nothing to return
        // and throws.
        assertThrows(CacheReadException::class.java) { get(ONLY_CACHE, "net") }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun networkFirstStoresEachAnswerAndFallsBackToTheCacheOnlyWhenTheNetworkFails() {
        serve("a", "b")
        assertEquals("a", get(REQUEST_NETWORK_FAILED_READ_CACHE, "fallback"))
        assertEquals("b", get(REQUEST_NETWORK_FAILED_READ_CACHE, "fallback"))
        assertEquals("b", get(ONLY_CACHE, "fallback"))
        // With the server down, the network-first mode falls back to the stored "b", while
        // ONLY_NETWORK surfaces the connection failure as an IOException.
        server.shutdown()
        assertEquals("b", get(REQUEST_NETWORK_FAILED_READ_CACHE, "fallback"))
        assertThrows(IOException::class.java) { get(ONLY_NETWORK, "fallback") }
    }

    @Test
    fun entriesOlderThanMaxAgeAreIgnoredAndMinusOneNeverExpires() {
        serve("old", "new")
        get(REQUEST_NETWORK_FAILED_READ_CACHE, "age")
        // After 20 ms the entry is older than a 10 ms maxAge but younger than 60 s. The
        // read-cache-first call then finds it stale, fetches and stores "new". A maxAge of -1
        // still returns "new" after it too has aged.
        Thread.sleep(20)
        assertEquals("old", get(ONLY_CACHE, "age", maxAge = 60_000))
        assertThrows(CacheReadException::class.java) { get(ONLY_CACHE, "age", maxAge = 10) }
        assertEquals("new", get(READ_CACHE_FAILED_REQUEST_NETWORK, "age", maxAge = 10))
        Thread.sleep(20)
        assertEquals("new", get(ONLY_CACHE, "age", maxAge = -1))
    }
}
