/*
 * Inflates the indicator once and adds it as a hidden, centred child. Once inflation finishes, it
 * is moved in front of the children from XML. isLoadingVisible and setLoadingVisible switch it
 * between VISIBLE and GONE.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.wortundbildverlag.mobil.torvania.R

/**
 * A [FrameLayout] that can show a loading indicator (layout `loadinglayout_loading`) centred above its content.
 */
class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView: View =
        LayoutInflater.from(context).inflate(R.layout.loadinglayout_loading, this, false)

    init {
        loadingView.visibility = View.GONE
        // Copies the width and height of the inflated layout params and only adds centre gravity.
        addView(loadingView, LayoutParams(loadingView.layoutParams).apply { gravity = Gravity.CENTER })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children from XML are added after the init block, so without this the indicator would
        // sit below them.
        bringChildToFront(loadingView)
    }

    var isLoadingVisible: Boolean
        get() = loadingView.visibility == View.VISIBLE
        /**
         * The property's setter would otherwise have the same JVM signature as setLoadingVisible.
         */
        @JvmName("updateLoadingVisible")
        set(value) = setLoadingVisible(value)

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
