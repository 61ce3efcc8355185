package files

import app.torvania.support.Logger
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Closes streams in finally blocks: a null stream is skipped, a failing close is only logged.
 */
object FileUtils {

    /**
     * Only IOException is caught and logged. Any other exception from close still reaches the
     * caller.
     */
    @JvmStatic
    fun closeInput(input: InputStream?) {
        try {
            input?.close()
        } catch (e: IOException) {
            Logger.warnWithException("Could not close input stream", e)
        }
    }

    /**
     * Same rule as closeInput: a null stream is skipped and only IOException is swallowed.
     */
    @JvmStatic
    fun closeOutput(output: OutputStream?) {
        try {
            output?.close()
        } catch (e: IOException) {
            Logger.warnWithException("Could not close output stream", e)
        }
    }
}
