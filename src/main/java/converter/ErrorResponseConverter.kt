/*
 * Never returns: convert lets ExceptionHelper.throwIfFatal inspect the response, then throws
 * NullPointerException.
 */
package converter

import exception.ExceptionHelper
import handler.ErrorHandler
import okhttp3.Response

class ErrorResponseConverter<T> : ResponseConverter<T> {
    var errorHandler: ErrorHandler? = null
    override fun convert(response: Response): T {
        ExceptionHelper.throwIfFatal(response)
        throw NullPointerException()
    }

    companion object Factory
}
