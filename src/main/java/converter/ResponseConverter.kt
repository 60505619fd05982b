package converter

import okhttp3.Response

/** Turns an OkHttp response into a value of type T. */
interface ResponseConverter<T> {
    /**
     * Gets the whole response, so status and headers are visible as well as the body.
     */
    fun convert(response: Response): T
}
