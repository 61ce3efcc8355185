package norlator.mobile.wub.de.apothekeelixier.ui.tableofcontents

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import norlator.mobile.wub.de.apothekeelixier.modules.tableofcontents.domain.TableOfContentItem
import ui.toc.TocBuilder

/**
 * Full-width overlay with the table of contents of an issue: a title and the page thumbnails of each
 * of the [articleCount] articles, built by [TocBuilder] as the [items] arrive. A tap on a thumbnail
 * goes to [onItemClick] (the view's tag is its `NorlatorPosition`), a tap beside them to [onDismiss].
 */
class TableOfContentsDialog(
    context: Context,
    private val articleCount: Int,
    private val onItemClick: (View) -> Unit,
    private val onDismiss: () -> Unit,
    private val items: IoMainObservable0<TableOfContentItem>
) : Dialog(context) {

    private var tocBuilder: TocBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_table_of_contents)
        window?.apply {
            // A transparent background and full width let the layout itself form the overlay.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val rootView = findViewById<View>(R.id.toc_root)
        // A tap on the root beside the thumbnails and a cancel both end in onDismiss.
        rootView.setOnClickListener { onDismiss() }
        setOnCancelListener { onDismiss() }
        tocBuilder = TocBuilder(context, rootView, articleCount, items).apply {
            setClickListener { onItemClick(it) }
        }
    }

    override fun onStop() {
        // Set to null after release, so it is not released twice.
        tocBuilder?.release()
        tocBuilder = null
        super.onStop()
    }
}
