/*
 * Copies the bytes behind a content URI into a given file and returns that file, deferred inside a
 * Single.
 */
package app.data

import android.content.ContentResolver
import android.net.Uri
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kotlin.io.copyTo

class UriToFileCopier @Inject constructor(
    private val contentResolver: ContentResolver
) : IoMainSingle2<File, File, Uri> {

    private fun copyUriToFile(inUri: Uri, outFile: File): File {
        // openInputStream may return null; the !! turns that into an exception, which fromCallable
        // delivers as the Single's error.
        val inputStream = contentResolver.openInputStream(inUri)!!
        inputStream.use {
            outFile.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
        }
        return outFile
    }

    /**
     * The parameters here are file first, URI second, the reverse of copyUriToFile.
     */
    override fun unscheduledStream(outFile: File, inUri: Uri): Single<File> =
        Single.fromCallable { copyUriToFile(inUri, outFile) }

}
