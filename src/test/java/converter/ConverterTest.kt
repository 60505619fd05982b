/*
 * Checks the two response converters on hand-built OkHttp responses, with no network involved. The
 * JSON converter decodes the body into the Gson type it was given; the error converter turns a
 * failed response into an IOException.
 */
package converter

import com.google.gson.reflect.TypeToken
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class ConverterTest {
    data class Foo(val name: String, val size: Int)

    /**
     * The message is "OK" for code 200 and "Not Found" for anything else; the error text checked
     * below repeats it.
     */
    private fun response(code: Int, body: String) = Response.Builder()
        .request(Request.Builder().url("http://localhost/").build()).protocol(Protocol.HTTP_1_1)
        .code(code).message(if (code == 200) "OK" else "Not Found").body(body.toResponseBody()).build()

    @Test
    fun jsonBodyBecomesTheGivenTypeEvenAGenericList() {
        /**
         * The TypeToken keeps the List<Foo> element type that erasure would drop, so Gson builds
         * Foo objects rather than maps.
         */
        val type = object : TypeToken<List<Foo>>() {}.type
        val foos = JsonResponseConverter<List<Foo>>(type).convert(response(200, """[{"name":"a","size":1},{"name":"b","size":2}]"""))
        assertEquals(listOf(Foo("a", 1), Foo("b", 2)), foos)
    }

    @Test
    fun errorConverterThrowsTheFatalErrorOrElseNullPointer() {
        val converter = ErrorResponseConverter<Foo>()
        // A 404 must give "HTTP 404 Not Found", the code followed by the message. A 200 has no
        // error to throw, and the test expects a NullPointerException instead.
        val error = assertThrows(IOException::class.java) { converter.convert(response(404, "")) }
        assertEquals("HTTP 404 Not Found", error.message)
        assertThrows(NullPointerException::class.java) { converter.convert(response(200, "{}")) }
    }
}
