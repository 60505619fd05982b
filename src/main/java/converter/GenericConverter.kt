package converter

import com.google.gson.internal.`$Gson$Preconditions`
import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

/**
 * A null type fails at construction. Canonicalizing the type lets equal types compare equal.
 */
abstract class GenericConverter<T>(type: Type) : ResponseConverter<T> {
    /** Type to which the response body will be converted.  */
    protected var type: Type = `$Gson$Types`.canonicalize(`$Gson$Preconditions`.checkNotNull(type))
}
