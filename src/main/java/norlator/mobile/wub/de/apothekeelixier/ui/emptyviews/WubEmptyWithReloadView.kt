package norlator.mobile.wub.de.apothekeelixier.ui.emptyviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import de.wortundbildverlag.mobil.torvania.R

/**
 * Shown instead of content that could not be loaded: a message and a button that loads it again
 * through the action set with [setOnReload].
 */
class WubEmptyWithReloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to doing nothing, so a click before setOnReload is ignored.
     */
    private var onReload: () -> Unit = {}

    init {
        // The contents are inflated into this view as its children, and the reload button is found
        // among them.
        inflate(context, R.layout.wub_empty_with_reload_view_contents, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        findViewById<Button>(R.id.emptyViewReloadButton).setOnClickListener { onReload() }
    }

    /**
     * Replaces any earlier action; only the last one runs.
     */
    fun setOnReload(onReload: () -> Unit) {
        this.onReload = onReload
    }
}
