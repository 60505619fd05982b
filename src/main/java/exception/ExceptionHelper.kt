package exception

import okhttp3.Response
import java.io.IOException

object ExceptionHelper {
    /** Throws an [IOException] naming the HTTP code and message when [response] is not 2xx. */
    fun throwIfFatal(response: Response) {
        // isSuccessful covers 200 to 299 only, so redirects and 304 also throw here.
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
    }
}
