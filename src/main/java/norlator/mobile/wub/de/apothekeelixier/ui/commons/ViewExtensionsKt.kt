package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.transition.TransitionManager

fun Activity.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.showKeyboardFromContext(view: View) {
    // Contexts that are not an Activity are ignored without error.
    if (this !is Activity) {
        return
    }
    showKeyboard(view)
}

/**
 * The receiver only supplies the context; the keyboard is requested for the view argument.
 */
fun View.showKeyboardFromView(view: View) {
    context?.showKeyboardFromContext(view)
}

/**
 * Uses the decor view's window token, so the keyboard hides whichever view has focus.
 */
fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

fun Context.hideKeyboardFromContext() {
    if (this !is Activity) {
        return
    }
    hideKeyboard()
}

fun View.hideKeyboardFromView() {
    context?.hideKeyboardFromContext()
}

fun Fragment.hideKeyboardFromFragment() {
    getActivity()?.hideKeyboard()
}

/**
 * Creates a pager adapter that builds a fragment for each item of [data] with [factory].
 *
 * @param data items shown by the pager.
 * @param factory creates the fragment for an item.
 * @return the adapter.
 */
fun <T> FragmentManager.createPagerAdapter(data: List<T>, factory: (T) -> Fragment): FragmentPagerAdapter =
    object : FragmentPagerAdapter(this, 1) {
        // Behavior 1 lets only the current fragment reach RESUMED. Fragments are created once per
        // position and kept by the FragmentManager, so later changes to data items are not
        // reflected in fragments already made.
        override fun getCount(): Int = data.size

        override fun getItem(position: Int): Fragment = factory(data[position])
    }

/**
 * Converts SP into PX.
 *
 * @param sp size in SP.
 * @return size of [sp] in PX.
 */
fun Context.spToPx(sp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics).toInt()

/**
 * Converts DP into PX.
 *
 * @param dp size in DP.
 * @return size of [dp] in PX.
 */
fun Context.dpToPx(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/**
 * Converts view to bitmap with exact width and height of it.
 *
 * @return bitmap
 */
fun View.toBitmap(): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/**
 * Get all views of container.
 *
 * @return list of all top level views in container
 */
fun ViewGroup.getChildViews(): List<View> =
    (0 until childCount).map(this::getChildAt)

/**
 * Gets a resource from given resources safely. See [ResourcesCompat.getDrawable].
 *
 * @param id Id of the drawable.
 * @param theme Theme for the drawable that can also theme vector drawables. Defaults to the theme of the context this view is attached to.
 * @return desired drawable if resources is not null, otherwise null.
 */
fun View.getDrawable(@DrawableRes id: Int, theme: Resources.Theme = context.theme) = context?.resources?.let { ResourcesCompat.getDrawable(it, id, theme) }

/**
 * Dynamically measures view with exactly given sizes.
 *
 * @param width desired view width.
 * @param height desired view height.
 * @return bitmap of the view with given measurements.
 */
fun View.snapshot(width: Int, height: Int): Bitmap {
    // Layout must follow measure: toBitmap reads width and height, which only layout sets. A zero
    // size makes createBitmap throw.
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, width, height)

    return this.toBitmap()
}

/**
 * Returns whether view is visible.
 *
 * @return whether view is visible.
 */
fun View.isVisible() = visibility == View.VISIBLE

/**
 * Returns whether the view's visibility is [View.VISIBLE].
 * [View.INVISIBLE] will be considered gone.
 *
 * @return whether the view's visibility is set to [View.VISIBLE] or [View.GONE].
 */
fun View.isVisibleOrGoneState() = visibility == View.VISIBLE

/**
 * Sets visibility to [View.GONE] or [View.VISIBLE].
 *
 * @param c Condition to be evaluated for [View.isVisible] value.
 */
fun View.setVisibleOrGone(c: Boolean) {
    // An empty config defaults to visible, so only visible and hiddenVisibility matter here.
    configureVisibility {
        visible = c
        hiddenVisibility = View.GONE
    }
}

/**
 * Sets visibility to [View.INVISIBLE] or [View.VISIBLE].
 *
 * @param value Determines whether to set the view [View.VISIBLE] or [View.INVISIBLE].
 */
fun View.setVisibleOrInvisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

/**
 * Sets visibility to [View.GONE] or [View.VISIBLE] if parent is a [ConstraintLayout].
 * Otherwise sets visibility to [View.GONE] or [View.VISIBLE].
 *
 * @param value Determines whether to set the view [View.VISIBLE] or [View.GONE].
 */
fun View.setVisibleOrGoneWithConstraints(value: Boolean) {
    // ConstraintSet visibility constants share the values of View's, so the fallback below reaches
    // the same state.
    val state = if (value) ConstraintSet.VISIBLE else ConstraintSet.GONE

    if (parent is ConstraintLayout) {
        // Must run before applyTo so the change is animated rather than applied at once.
        TransitionManager.beginDelayedTransition(parent as ConstraintLayout)
        val constraintSet = ConstraintSet()
        // Cloning copies every current constraint, so applyTo changes only this view's visibility.
        // The view needs an id for setVisibility to find it.
        constraintSet.clone(parent as ConstraintLayout)
        constraintSet.setVisibility(id, state)
        constraintSet.applyTo(parent as ConstraintLayout)
    } else {
        setVisibleOrGone(value)
    }
}

/**
 * Sets visibility to [View.INVISIBLE] or [View.VISIBLE] if parent is a [ConstraintLayout].
 * Otherwise sets visibility to [View.INVISIBLE] or [View.VISIBLE].
 *
 * @param value Determines whether to set the view [View.VISIBLE] or [View.INVISIBLE].
 */
fun View.setVisibleWithConstraints(value: Boolean) {
    val state = if (value) ConstraintSet.VISIBLE else ConstraintSet.INVISIBLE

    if (parent is ConstraintLayout) {
        TransitionManager.beginDelayedTransition(parent as ConstraintLayout)
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent as ConstraintLayout)
        constraintSet.setVisibility(id, state)
        constraintSet.applyTo(parent as ConstraintLayout)
    } else {
        setVisibleOrInvisible(value)
    }
}

/**
 * Set max length to [EditText].
 *
 * @param max Max length to be set.
 */
fun EditText.setMaxLength(max: Int) {
    // Replaces every existing input filter, not just a previous length limit.
    filters = arrayOf(InputFilter.LengthFilter(max))
}

/**
 * Sets left padding.
 *
 * @param value padding value to be set.
 */
fun View.setPaddingLeft(value: Int) {
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun View.setLayoutWidth(value: Int) {
    layoutParams?.let {
        it.width = value
        // Reassigning triggers a new layout; changing width alone would not. Without layout params
        // the call does nothing.
        layoutParams = it
    }
}

/**
 * Sets padding to the [View].
 *
 * @param left padding to appear on the left.
 * @param top padding to appear on the top.
 * @param right padding to appear on the right.
 * @param bottom padding to appear on the bottom.
 */
fun View.setPaddings(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

/**
 * Sets text to the [TextView]. Text [String.isNullOrEmpty] state will determine whether it should be visible or not.
 *
 * @param value text to be set.
 */
fun TextView.setTextOrHide(value: String?) {
    // Null or empty text hides the view and leaves the previous text in place.
    val valueExists = !value.isNullOrEmpty()
    setVisibleOrGone(valueExists)

    if (valueExists) {
        text = value
    }
}

/**
 * Performs vibration
  * @param times - the number of times the vibration occurs
 */
fun View.vibrate(times: Int = 1) {
    val pattern = VibrationPattern(times).pattern
    // Without a vibrator service nothing happens.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    // A repeat index of -1 plays the pattern once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator?.vibrate(
            VibrationEffect.createWaveform(pattern, -1),
            vibrationAttributes
        )
    } else {
        vibrator?.vibrate(pattern, -1)
    }
}

private val vibrationAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build()

/**
 * Changes color of the number picker.
 *
 * @param color Desired color of the divider.
 */
fun NumberPicker.tintDivider(color: Int) {
    try {
        // Reads a private framework field. If it is absent, first throws and the catch leaves the
        // picker unchanged.
        val pickerFields = NumberPicker::class.java.declaredFields
        val selectionDivider = pickerFields.first {
            it.name == "mSelectionDivider"
        }

        selectionDivider.apply {
            isAccessible = true
            (get(this@tintDivider) as Drawable).colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    } catch (ignored: Exception) {
    }
}

/**
 * Removes the input filters of the number picker's text field.
 *
 */
fun NumberPicker.removeInputFilters() {
    try {
        // getDeclaredField throws when the field is absent; the catch leaves the filters
        // untouched.
        val numberPickerTextFields = NumberPicker::class.java.getDeclaredField("mInputText").apply {
            isAccessible = true
        }
        (numberPickerTextFields[this] as EditText).filters = arrayOf()
    } catch (ignored: Exception) {
    }
}

/**
 * Calls [configureInvisible] on each view with the same lambda.
 *
 * @param lambda Holds the information to change visibility of all contained Views to
 */
fun Iterable<View>.configureAll(lambda: InvisibilityConfig.() -> Unit): Iterable<View> {
    // Each view gets a fresh config, so the lambda runs once per view.
    forEach { it.configureInvisible(lambda) }
    return this
}

/**
 * Call lambda on the [View] in order to get information about what visibility state
 *
 * @param lambda Holds information on, whether the [View] should be visible or not
 *
 * @return it
 */
fun View.configureVisibility(lambda: VisibilityConfig.() -> Unit): View {
    val config = VisibilityConfig().apply(lambda)
    // With an empty lambda the view becomes VISIBLE, since visible defaults to true.
    visibility = if (config.visible) View.VISIBLE else config.hiddenVisibility
    return this
}

/**
 * Call lambda to obtain information on the "invisibility" of a [View]
 *
 * @param lambda - contains the new visibility state
 *
 * @return it
 */
fun View.configureInvisible(lambda: InvisibilityConfig.() -> Unit): View {
    val config = InvisibilityConfig().apply(lambda)
    // With an empty lambda the view becomes GONE, since invisible defaults to false.
    visibility = if (config.invisible) View.INVISIBLE else config.otherVisibility
    return this
}
