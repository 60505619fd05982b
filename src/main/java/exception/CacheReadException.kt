package exception

import java.io.IOException

/** A call that may only read the cache found no usable entry. */
class CacheReadException(message: String) : IOException(message)
