package cache

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.concurrent.ConcurrentHashMap

/** Responses kept in memory by key, with their body bytes, so each read gets a fresh body. */
class CacheStore {
    /**
     * The body bytes are kept apart because a response body can be read only once.
     */
    private val entries = ConcurrentHashMap<String, Pair<Response, ByteArray>>()

    fun read(request: Request, key: String): Response? =
        entries[key]?.let { (response, body) -> response.withBody(body).newBuilder().request(request).build() }

    /** Reads the body; the response returned carries a copy of it. */
    fun put(response: Response, key: String): Response {
        // Throws when the response has no body. The original body is consumed here.
        val body = response.body!!.bytes()
        entries[key] = response to body
        return response.withBody(body)
    }

    private fun Response.withBody(bytes: ByteArray) =
        newBuilder().body(bytes.toResponseBody(body?.contentType())).build()
}
