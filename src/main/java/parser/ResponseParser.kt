package parser

import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

object ResponseParser {
    /**
     * One shared Gson. parse() throws on a null body via !!, and use closes the body even when
     * parsing throws.
     */
    private val gson = Gson()

    /** Reads the body's JSON into [type] and closes the body. */
    fun <T> parse(response: Response, type: Type): T =
        response.body!!.use { gson.fromJson(it.charStream(), type) }
}
