/*
 * Home screen text tile view: setModel stores the model, places the view at its frame and applies
 * fonts. setTextRatio rescales by running the same styling again, and
 * setAutoSizedTextViewIfRequiredForTextWidgets turns on shrink-to-fit for the body using the same
 * ratio. The heading and body texts are set separately through setHeadingText and setBodyText.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.devspark.robototextview.RobotoTypefaces
import com.devspark.robototextview.widget.RobotoTextView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.TextWidget

/**
 * A text widget of the home screen (opening hours, info, emergency service): a heading above a body text,
 * in the fonts, sizes and colours of its model.
 */
class StandardTextWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val headingView: RobotoTextView
    private val bodyView: RobotoTextView
    /**
     * Null until setModel; before then, setTextRatio only stores the ratio and the auto-size call
     * does nothing.
     */
    private var model: TextWidget? = null
    /**
     * A ratio of 1 leaves the model's sizes as they are.
     */
    private var textRatio: Float = 1f

    init {
        LayoutInflater.from(context).inflate(R.layout.hs_openhrs_layout, this, true)
        headingView = findViewById(R.id.hs_widget_heading_text)
        bodyView = findViewById(R.id.hs_widget_body_text)
    }

    val bodyText: String
        get() = bodyView.text.toString()

    fun setModel(model: TextWidget) {
        this.model = model
        placeAt(model)
        applyStyle(model)
    }

    /** Scales the font sizes of the model (tablets and phones show the texts smaller than defined). */
    fun setTextRatio(ratio: Float) {
        textRatio = ratio
        // Restyles both texts at once; before any model is set, the ratio waits for setModel to
        // apply it.
        model?.let(::applyStyle)
    }

    /** Lets the body text shrink to fit the widget when the widget has a fixed size. */
    fun setAutoSizedTextViewIfRequiredForTextWidgets(height: Int, width: Int) {
        val model = model ?: return
        // Any positive requested size, or a frame with height, turns on auto-size; a zero-height
        // frame with both arguments 0 or below leaves the body at its fixed size.
        if (height > 0 || width > 0 || model.frame.height() > 0) {
            // The maximum size is the scaled body size, truncated: 14 × 0.8 = 11.2 gives 11, and 8
            // × 0.8 = 6.4 gives 6, which is raised to 9 so it stays above the minimum of 8, as
            // TextViewCompat requires.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                bodyView,
                MIN_AUTO_SIZE_SP,
                (model.bodyFontSize * textRatio).toInt().coerceAtLeast(MIN_AUTO_SIZE_SP + 1),
                1,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }
    }

    fun setHeadingText(text: String) {
        headingView.text = text
    }

    fun setBodyText(text: String) {
        bodyView.text = text
    }

    fun setOnTextWidgetClickListener(listener: (View) -> Unit) {
        setOnClickListener(listener)
    }

    private fun applyStyle(model: TextWidget) {
        val alignment = model.fontAlignment.alignment
        headingView.gravity = alignment
        // Sizes are in dip times the ratio, so a heading of 20 at ratio 0.75 is drawn at 15 dip.
        headingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.headingFontSize * textRatio)
        headingView.setTextColor(model.headingColor)
        RobotoTypefaces.setUpTypeface(headingView, RobotoTypefaces.obtainTypeface(context, model.headingFont.typeface))
        headingView.setLineSpacing(0f, LINE_SPACING)
        bodyView.gravity = alignment
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.bodyFontSize * textRatio)
        bodyView.setTextColor(model.bodyColor)
        RobotoTypefaces.setUpTypeface(bodyView, RobotoTypefaces.obtainTypeface(context, model.bodyFont.typeface))
        bodyView.setLineSpacing(0f, LINE_SPACING)
    }

    private companion object {
        const val LINE_SPACING = 1.55f
        const val MIN_AUTO_SIZE_SP = 8
    }
}
