package compat

import okhttp3.Response

/**
 * Reads OkHttp's receive timestamp through one shared accessor.
 */
object CacheTime {
    /** Wall-clock millis when the response came in; a cached copy keeps the original's. */
    fun receivedAt(response: Response): Long = response.receivedResponseAtMillis
}
