/*
 * Loads the favourite items, prints them into a PDF document, writes that document to a file in
 * the app's PDF directory and turns the file into a send intent. All steps run in one Single
 * chain, so nothing happens until the caller subscribes, and any failure ends the chain with an
 * error.
 */
package app.drugs.share

import android.content.Context
import android.content.Intent
import android.print.pdf.PrintedPdfDocument
import app.torvania.support.AppPaths
import app.drug.FavouriteItemsUseCase
import app.print.PdfPrinter
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.GenericFileProvider
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Renders the favourite items into a PDF file and builds an intent to share it.
 */
class FavouritesPdfShare @Inject constructor(
        @ForActivity private val context: Context,
        private val loadFavouriteItemsUseCase: FavouriteItemsUseCase,
        private val pdfCreationManager: PdfPrinter
) {

    fun shareFavouritesPdf(): Single<Intent> = loadFavouriteItemsUseCase.loadFavouriteItems()
            .flatMap { favouriteItems -> pdfCreationManager.createPdf(favouriteItems) }
            .flatMap { pdfFile -> toSingleFile(pdfFile, fileNameLazy.value) }
            .map(::createShareIntent)

    /**
     * fromCallable defers the write until subscription; the finally block closes the document
     * whether or not writing succeeds, while use closes the stream.
     */
    private fun toSingleFile(pdfFile: PrintedPdfDocument, fileName: String) =
            Single.fromCallable {
                try {
                    val file = File(AppPaths.pdfDirectory, fileName)
                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.use { pdfFile.writeTo(it) }
                    file
                } finally {
                    pdfFile.close()
                }
            }

    private fun createShareIntent(pdfFile: File) = Intent()
            .setAction(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, GenericFileProvider.getUri(pdfFile, context))

    private val fileNameLazy = lazy { context.getString(R.string.drug_planner) + ".pdf" }

    companion object
}
