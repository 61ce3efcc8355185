/*
 * Compound form field: it inflates a layout holding an input layout, an edit text, a description
 * text, a help button and an error icon, and it exposes properties whose setters write straight
 * into those children. Each child is found by id once and then cached, so every accessor works on
 * the live views. The init block applies the styled XML attributes through the same setters in a
 * fixed order, and restored state goes back through them too. Text watchers added as tracked are
 * held weakly and are removed, along with the focus listener, when the view is detached from the
 * window.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TintableCompoundButton
import de.wortundbildverlag.mobil.torvania.R.styleable as AttributeIds
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.toStringOrEmpty
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.TextChangedListener
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setMaxLength
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import java.lang.ref.WeakReference

class ExtendedInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TintableCompoundButton {

    /**
     * Maps ids to child views and is filled by findCachedView; it is declared before the init
     * block because the setters called there read it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Integer codes as read from the inputType attribute; fromValue maps any unknown code to
     * NORMAL, so a code of 9 behaves like 0.
     */
    enum class LimitedInputType(@IntRange(from = 0, to = 4) val value: Int) {
        NORMAL(0),
        PHONE(1),
        EMAIL(2),
        PASSWORD(3),
        NUMBER(4);

        companion object {
            fun fromValue(@IntRange(from = 0, to = 4) inputType: Int): LimitedInputType {
                return values().firstOrNull { it.value == inputType } ?: NORMAL
            }
        }
    }

    /**
     * Turns a stored code into Android input type flags. NORMAL reads noSuggestions at call time,
     * so with its default of true a code of 0 gives text plus visible-password; changing
     * noSuggestions later has no effect until inputType is set again.
     */
    private fun Int.toAndroidInputType(): Int {
        return when (LimitedInputType.fromValue(this)) {
            LimitedInputType.PHONE -> InputType.TYPE_CLASS_PHONE
            LimitedInputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            LimitedInputType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            LimitedInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER
            // the visible-password variation keeps the keyboard from offering suggestions
            LimitedInputType.NORMAL -> if (!noSuggestions) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
    }

    /**
     * The initializer writes only the backing field. The setter, which updates both the counter
     * limit and the edit text's length cap, first runs from init.
     */
    var maxChars: Int = 1000
        set(value) {
            field = value
            (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).counterMaxLength = field
            (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).setMaxLength(field)
        }
    /**
     * The floating hint is turned off for null or empty values, so an absent XML hint, which is
     * read as empty, shows no hint.
     */
    var hint: CharSequence?
        get() = (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).hint
        set(value) {
            (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).hint = value
            (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).isHintEnabled = !value.isNullOrEmpty()
        }
    /**
     * A blank description hides the text view as gone but still stores the text.
     */
    var description: CharSequence?
        get() = (findCachedView(ViewIds.uiDecriptionText) as TextView).text
        set(value) {
            (findCachedView(ViewIds.uiDecriptionText) as TextView).setVisibleOrGone(!value.isNullOrBlank())
            (findCachedView(ViewIds.uiDecriptionText) as TextView).text = value
        }
    /**
     * Keeps the raw code rather than the Android flags, so that inputDisabled can restore it
     * later. A password code also installs the toggle drawable with the current tint mode.
     */
    var inputType: Int = 0
        set(value) {
            field = value
            (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).inputType = field.toAndroidInputType()
            if (value == LimitedInputType.PASSWORD.value) {
                (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).setPasswordVisibilityToggleDrawable(R.drawable.ic_password_toggle)
                (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).setPasswordVisibilityToggleTintMode(
                    supportButtonTintMode
                )
                (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).isPasswordVisibilityToggleEnabled =true
            }
        }
    /**
     * When disabled, the field takes no keyboard input and cannot take focus, and its touches go
     * to this layout's onTouchEvent, so a click listener on the layout gets the taps. Re-enabling
     * rebuilds the flags from inputType.
     */
    var inputDisabled: Boolean = false
        set(value) {
            field = value
            if (field) {
                (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).inputType = InputType.TYPE_NULL
                (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).apply {
                    isClickable = true
                    isFocusable = false
                }
                (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).setOnTouchListener { _, event -> this.onTouchEvent(event) }
            } else {
                (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).apply {
                    inputType = this@ExtendedInputLayout.inputType.toAndroidInputType()
                    isClickable = true
                    isFocusable = true
                }
                (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).setOnTouchListener(null)
            }
        }
    var helpOnClickListener: OnClickListener? = null
        set(value) {
            field = value
            (findCachedView(ViewIds.uiHelpButton) as ImageView).setVisibleOrGone(helpOnClickListener != null)
            (findCachedView(ViewIds.uiHelpButton) as ImageView).setOnClickListener(value)
        }

    var noSuggestions: Boolean = true
    /**
     * A non-blank error shows the error icon and hides the help button. Clearing the error brings
     * the help button back only if a help listener is set.
     */
    var error: CharSequence?
        get() = (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).error
        set(value) {
            (findCachedView(ViewIds.uiErrorIcon) as ImageView).setVisibleOrGone(value.isNullOrBlank().not())
            (findCachedView(ViewIds.uiHelpButton) as ImageView).setVisibleOrGone(
                value.isNullOrBlank() && helpOnClickListener != null
            )
            (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).error = value
        }
    /**
     * Backed by the input layout's helper text.
     */
    var example: CharSequence?
        get() = (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).helperText
        set(value) {
            (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).helperText = value
        }
    var counterEnabled: Boolean = false
        set(value) {
            field = value
            (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).isCounterEnabled = field
        }
    /**
     * A new list replaces this one on each add. The weak references let watchers be
     * garbage-collected without being removed first.
     */
    private var mutableWatchers: List<WeakReference<TextWatcher>> = emptyList()
    /**
     * Tint mode for the password toggle, applied when inputType becomes the password code; it is
     * declared before init so it is already set there.
     */
    private var supportButtonTintMode: PorterDuff.Mode? = PorterDuff.Mode.SRC_ATOP
    private var supportButtonTintList: ColorStateList? = null

    init {
        View.inflate(context, R.layout.view_new_limited_input_layout, this)

        val typedArray = this.context.obtainStyledAttributes(attrs, AttributeIds.ExtendedInputLayout, defStyleAttr, 0)
        try {
            // indices into the ExtendedInputLayout styleable
            with(typedArray) {
                // inputType is applied before inputDisabled, so a field disabled in XML ends with
                // TYPE_NULL instead of having it overwritten by the type flags.
                maxChars = getInteger(7, 1000)
                hint = getString(4).toStringOrEmpty()
                description =
                    getString(2).toStringOrEmpty()
                inputType = getInt(6, LimitedInputType.NORMAL.value)
                inputDisabled = getBoolean(5, false)
                counterEnabled = getBoolean(1, false)
                example = getString(3)
                // text has no backing field, so this assignment goes straight to the edit text
                // even though the property is declared further down.
                text = getString(0).toStringOrEmpty()
            }
        } finally {
            // Recycling in finally returns the array even if one of the setters throws.
            typedArray.recycle()
        }
    }

    /**
     * Reading gives an empty string, never null, when the edit text has no content.
     */
    var text: CharSequence?
        get() = (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).text.toStringOrEmpty()
        set(value) = (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).setText(value)



    /**
     * Removes the watcher from the edit text only; a tracked entry stays in mutableWatchers.
     */
    fun removeTextWatcher(textWatcher: TextWatcher) {
        (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).removeTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseListeners()
    }

    /**
     * Only a Bundle is restored; any other Parcelable is ignored and the superclass is not called.
     * A missing max_chars key gives 0. inputType is not in the bundle, so restoring inputDisabled
     * as false reapplies the current inputType.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is Bundle -> {
                hint = state.getString("hint").orEmpty()
                text = state.getString("input").orEmpty()
                example = state.getString(KEY_EXAMPLE_TEXT).orEmpty()
                maxChars = state.getInt(KEY_MAX_CHARS, 0)
                inputDisabled = state.getBoolean(KEY_INPUT_DISABLED, false)
                counterEnabled = state.getBoolean(KEY_COUNTER_ENABLED, false)
                super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
            }
        }
    }

    /**
     * Null strings are stored as empty strings, so after a restore an empty hint turns the hint
     * off.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            putString("hint", hint?.toString().orEmpty())
            putString(
                "input",
                (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).text?.toString().orEmpty()
            )
            putString(KEY_EXAMPLE_TEXT, example?.toString().orEmpty())
            putInt(KEY_MAX_CHARS, maxChars)
            putBoolean(KEY_INPUT_DISABLED, inputDisabled)
            putBoolean(KEY_COUNTER_ENABLED, counterEnabled)
        }
    }

    override fun getSupportButtonTintList(): ColorStateList? {
        return supportButtonTintList
    }

    override fun getSupportButtonTintMode(): PorterDuff.Mode? {
        return supportButtonTintMode
    }

    /**
     * Both tint setters store the value and apply it at once to the password toggle; the mode is
     * read again whenever inputType switches to password.
     */
    override fun setSupportButtonTintList(tint: ColorStateList?) {
        supportButtonTintList = tint
        (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).setPasswordVisibilityToggleTintList(supportButtonTintList)
    }

    override fun setSupportButtonTintMode(tintMode: PorterDuff.Mode?) {
        supportButtonTintMode = tintMode
        (findCachedView(ViewIds.uiLimitedInputLayout) as TextInputLayout).setPasswordVisibilityToggleTintMode(supportButtonTintMode)
    }

    fun setEditTextFocusListener(listener: View.OnFocusChangeListener) {
        (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).onFocusChangeListener = listener
    }

    /**
     * Wraps the callback so it always gets a non-null string, and returns the watcher so it can be
     * passed to removeTextWatcher. The watcher is not tracked, so releaseListeners leaves it
     * attached.
     */
    fun addAfterTextChangedListener(
        afterTextChanged: (String) -> Unit
    ): TextWatcher {
        return TextChangedListener { afterTextChanged(it?.toString().orEmpty()) }.also {
            (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).addTextChangedListener(it)
        }
    }

    fun addTrackedTextWatcher(textWatcher: TextWatcher) {
        mutableWatchers = mutableWatchers + WeakReference(textWatcher)
        (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).addTextChangedListener(textWatcher)
    }

    /**
     * Clears the focus listener and detaches each tracked watcher that is still reachable,
     * skipping collected ones. The list is not emptied, so a later call tries to detach the same
     * watchers again.
     */
    fun releaseListeners() {
        (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).onFocusChangeListener = null
        mutableWatchers.forEach {
            it.get()?.let { tw ->
                (findCachedView(ViewIds.uiLimitedEditText) as TextInputEditText).removeTextChangedListener(tw)
            }
        }
    }

    /**
     * Searches this view's hierarchy once for each id and caches the result, and cached entries
     * are never refreshed. An id that is missing from the inflated layout throws
     * NullPointerException.
     */
    fun findCachedView(viewId: Int): View {
        return viewCache.getOrPut(viewId) {
            this.findViewById<View>(viewId)!!
        }
    }

    /**
     * Bundle keys. "hint" and "input" are written as literals in both save and restore, so the two
     * must stay matched.
     */
    private companion object {
        private const val KEY_SUPER_STATE = "SUPER_STATE"
        private const val KEY_EXAMPLE_TEXT = "EXAMPLE_TEXT"
        private const val KEY_MAX_CHARS = "max_chars"
        private const val KEY_INPUT_DISABLED = "INPUT_DISABLED"
        private const val KEY_COUNTER_ENABLED = "COUNTER_ENABLED"
    }
}
