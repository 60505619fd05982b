/*
 * Builds T by passing the response and the canonical type from GenericConverter to
 * ResponseParser.parse.
 */
package converter

import parser.ResponseParser
import java.lang.reflect.Type
import okhttp3.Response

@Suppress("UNCHECKED_CAST")
open class JsonResponseConverter<T>(type: Type) : GenericConverter<T>(type) {
    override fun convert(response: Response): T {
        return ResponseParser.parse(response, type)
    }

     companion object Factory
}
