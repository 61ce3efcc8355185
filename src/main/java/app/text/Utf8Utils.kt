package app.text

import okio.Buffer
import java.io.EOFException

/**
 * Returns true if the first code points of the buffer look like readable text.
 */
fun Buffer.isProbablyUtf8(): Boolean {

    try {
        val prefix = Buffer().also {
            // At most 64 bytes are checked, which is enough for 16 code points of at least one
            // byte each.
            copyTo(it, 0, size.coerceAtMost(64))
        }

        repeat(16) {
            if (prefix.exhausted()) {
                return true
            }

            val codePoint = prefix.readUtf8CodePoint()

            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }

        return true
    } catch (e: EOFException) {
        return false
    }
}
