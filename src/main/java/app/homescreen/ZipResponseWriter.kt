package app.homescreen

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import javax.inject.Inject

/**
 * Writes response content to a file on the filesystem
 */
class ZipResponseWriter @Inject constructor() :
    (Response<ResponseBody>, File, String) -> File {

    override fun invoke(
        response: Response<ResponseBody>,
        downloadDirectory: File,
        cacheTimeStamp: String
    ): File {
        // Retrofit gives a null body for unsuccessful responses, so this throws
        // NullPointerException.
        val responseBody = response.body()!!

        return File(downloadDirectory, "$cacheTimeStamp.zip").run {
            // make sure the target directory exists
            parentFile?.mkdirs()

            // The whole body is held in memory before writing. An existing file with the same name
            // is overwritten.
            responseBody.use { body ->
                writeBytes(body.bytes())
            }

            this
        }
    }
}
