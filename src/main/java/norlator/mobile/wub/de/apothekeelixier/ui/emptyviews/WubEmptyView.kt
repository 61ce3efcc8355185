/*
 * Defines a vertical, centered LinearLayout showing an image above a text, both set from XML
 * attributes or at runtime through resource-id properties. The init block inflates the child views
 * first, because the properties and margin setup reach the children by position. Both setters
 * store the id and push it to the child only when it is not -1.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.emptyviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R
import de.wortundbildverlag.mobil.torvania.R.styleable as Styleables

@Suppress("LeakingThis")
class WubEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    @StringRes
    private var textResId: Int = 0

    @DrawableRes
    private var imageResId: Int = 0

    /**
     * Relies on the inflated layout placing the ImageView as child 0.
     */
    private val imageDisplay: ImageView
        get() = getChildAt(0) as ImageView

    /**
     * Relies on the inflated layout placing the TextView as child 1.
     */
    private val textDisplay: TextView
        get() = getChildAt(1) as TextView

    init {
        inflate(context, R.layout.wub_empty_view_contents, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, Styleables.WubEmptyView, defStyleAttr, 0).let { attrArray ->
            try {
                // images and text
                textId = attrArray.getResourceId(0, attrArray.getResourceId(2, -1))
                imageDrawble = attrArray.getResourceId(1, -1)

                // set margins on the text display
                textDisplay.apply {
                    // Copies the existing params so other values survive, then sets each margin
                    // from attributes 4, 5, 6 and 3, falling back to the standard margin.
                    layoutParams = LinearLayout.LayoutParams(layoutParams).also{ finalParams ->
                        val defMargin = attrArray.resources.getDimensionPixelSize(R.dimen.material_std_margin)

                        finalParams.leftMargin = attrArray.getDimensionPixelSize(4, defMargin)
                        finalParams.rightMargin = attrArray.getDimensionPixelSize(5, defMargin)
                        finalParams.topMargin = attrArray.getDimensionPixelSize(6, defMargin)
                        finalParams.bottomMargin = attrArray.getDimensionPixelSize(3, defMargin)
                    }
                }

                imageDrawble = attrArray.getResourceId(1, -1)
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                attrArray.recycle()
            }
        }
        textResId = -1
        imageResId = -1
    }

    /**
     * The -1 sentinel means "no image": the id is stored but the ImageView keeps its current
     * drawable.
     */
    var imageDrawble: Int
        get() = imageResId
        set(drawableId) {
            imageResId = drawableId
            if(drawableId != -1){
                imageDisplay.setImageResource(drawableId)
            }
        }

    /**
     * -1 works the same way for text; any other value is passed to setText as a string resource.
     */
    var textId: Int
        get() = textResId
        set(stringId) {
            textResId = stringId
            if(stringId != -1) {
                textDisplay.setText(stringId)
            }
        }
}
