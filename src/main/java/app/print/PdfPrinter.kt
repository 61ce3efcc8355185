/*
 * Renders a list of drug items into an A4 PDF by laying out Android views, snapshotting each page
 * layout to a bitmap and drawing that bitmap onto a PDF page. createPdf defers the work into a
 * Single. buildDocument splits the items into six on the first page and eight on each later one,
 * and drawPage renders, fits and finishes each page in order. Each item view loads the product
 * image synchronously through Picasso and falls back to a pill icon. It then fills in the title
 * and note and, when a drug is present, the PZN, package units and vendor.
 */
package app.print

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.title.ItemTitleResolver
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.imageUrl
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.packageInfo
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.snapshot
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.min

class PdfPrinter @Inject constructor(
        @ForActivity private val context: Context,
        private val pznFormatter: PznFormatter,
) {
    /**
     * Page size in pixels, read from dimension resources on first use; renderPage snapshots each
     * page view at this size.
     */
    private val pageWidth: Int by lazy { context.resources.getDimensionPixelOffset(R.dimen.pdf_width) }
    private val pageHeight: Int by lazy { context.resources.getDimensionPixelOffset(R.dimen.pdf_height) }
    private val itemFormatter: ItemTitleResolver by lazy { ItemTitleResolver(context) }
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    companion object {
        /** Page 1 can hold 6 drugs. */
        private const val ITEMS_PER_PAGE_1 = 6

        /** Page 2..n can hold 8 drugs. */
        private const val ITEMS_PER_PAGE_2_N = 8

        private fun buildDocument(printer: PdfPrinter, items: List<Item>): PrintedPdfDocument {
            val document = printer.createDocument()
            // First page gets the first couple of items.
            val itemsPage1 = items.take(ITEMS_PER_PAGE_1)
            printer.drawPage(document, itemsPage1, 0)

            // additional pages:
            // each page has 8 items.
            for ((i, itemsOfOnePage) in items.drop(ITEMS_PER_PAGE_1).chunked(size = ITEMS_PER_PAGE_2_N).withIndex()) {
                printer.drawPage(document, itemsOfOnePage, i + 1)
            }

            return document

        }
    }

    /**
     * first page:
     * - 6 items
     * - next pages: 8 items.
     */
    fun createPdf(items: List<Item>): Single<PrintedPdfDocument> = Single.fromCallable { buildDocument(this, items) }

    private fun addItemViews(pdfPageContainer: LinearLayout, items: List<Item>) {
        for ((i, item) in items.withIndex()) {
            // Inflated against the container for its layout params but not attached, then added
            // explicitly. Among n items this adds n-1 separators.
            val itemLayout = layoutInflater.inflate(R.layout.pdf_page_item, pdfPageContainer, false)
            bindItemView(item, itemLayout)
            pdfPageContainer.addView(itemLayout)
            // If it isn't the last element, add a separator. The separator is another entry in the page.
            if (i < items.size - 1) {
                pdfPageContainer.addView(layoutInflater.inflate(R.layout.pdf_page_separator, pdfPageContainer, false))
            }
        }
    }

    private fun bindItemView(item: Item, itemLayout: View) {
        var bitmap: Bitmap? = null
        try {
            // Picasso's get() blocks until the image loads and throws when called on the main
            // thread. A null result or any exception leaves the pill placeholder.
            bitmap = Picasso.get().load(item.imageUrl).get()
            if (bitmap != null) {
                itemLayout.findViewById<ImageView>(ViewIds.pdfItemImage).setImageBitmap(bitmap)
            } else {
                itemLayout.findViewById<ImageView>(ViewIds.pdfItemImage).setImageResource(R.drawable.ic_pills)
            }
        } catch (e: Exception) {
            itemLayout.findViewById<ImageView>(ViewIds.pdfItemImage).setImageResource(R.drawable.ic_pills)
        }

        itemLayout.findViewById<TextView>(ViewIds.pdfItemTitle).text = itemFormatter.itemTitle(item)
        itemLayout.findViewById<TextView>(ViewIds.pdfItemNote).text = item.freetext.let { NoteContent.parse(it).forWho }
        // Without a drug, the PZN, package-unit and vendor views keep their inflated content; a
        // null PZN sets the PZN text to null.
        item.drug?.let {
            itemLayout.findViewById<TextView>(ViewIds.pdfItemPzn).text = it.pzn?.let { pznFormatter.formatPzn(it) }
            itemLayout.findViewById<TextView>(ViewIds.pdfItemPackageUnits).text = itemLayout.context.getString(R.string.package_units, it.packageInfo)
            itemLayout.findViewById<TextView>(ViewIds.pdfItemVendor).text = itemLayout.context.getString(R.string.drug_vendor, it.details.vendorDetails.name)
        }
    }

    private fun createDocument(): PrintedPdfDocument {
        val pda = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()
        return PrintedPdfDocument(context, pda)
    }

    private fun drawBitmapFitted(bitmap: Bitmap, page: PdfDocument.Page) {
        val src = Rect(0, 0, bitmap.width, bitmap.height)
        // Scales up or down to fit the page, centered.
        val cW = page.canvas.width.toFloat()
        val cH = page.canvas.height.toFloat()
        // Uniform scale that fits both sides. Example: a 1000x2000 bitmap on a 500x800 canvas
        // gives scale min(0.5, 0.4) = 0.4, so a 400x800 image placed from x 50 to 450 and y 0 to
        // 800.
        val scale = min(cW / src.width(), cH / src.height())
        val dest = RectF(
                (cW / 2f - src.width() * scale / 2f),
                (cH / 2f - src.height() * scale / 2f),
                (cW / 2f + src.width() * scale / 2f),
                (cH / 2f + src.height() * scale / 2f)
        )
        page.canvas.drawBitmap(bitmap, src, dest, null)
    }

    private fun renderPage(items: List<Item>, pageNumber: Int): Bitmap {
        // Page 0 uses its own layout; all later pages share one.
        val view = layoutInflater.inflate(if (pageNumber == 0) R.layout.pdf_first_page_view else R.layout.pdf_page_view, null, false)
        addItemViews(view.findViewById<LinearLayout>(ViewIds.pdfPageContainer), items)
        return view.snapshot(pageWidth, pageHeight)
    }

    private fun drawPage(document: PrintedPdfDocument, items: List<Item>, pageNumber: Int) {
        val bitmap = renderPage(items, pageNumber)
        // PdfDocument pages are started and finished one at a time, so the bitmap is rendered
        // before the page is opened and the page is finished right after drawing.
        val page = document.startPage(pageNumber)
        drawBitmapFitted(bitmap, page)
        document.finishPage(page)
    }
}
