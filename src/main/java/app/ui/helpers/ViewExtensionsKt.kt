/*
 * Holds small extension helpers for activities, views, dialogs, fragments, web views and text.
 * They set the system bar's look, switch visibility, run a layout callback once, connect key and
 * span-size callbacks, and split text at the first space. The visibility helpers accept a null
 * view, do nothing in that case, and return the receiver so calls can be chained. Each JvmName
 * function at the end forwards to an extension, so Java code can call it as a static method with
 * the receiver as the first argument.
 */
package app.ui.helpers

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ViewAnimator

import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import kotlin.math.min

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.apply {
        // A translucent status bar ignores statusBarColor, so that flag is cleared. The window
        // also needs the draw-backgrounds flag to paint the bar in the given color.
        @Suppress("DEPRECATION")
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

fun Activity.setLightStatusBar() {
    val decorView = window.decorView
    // The light-status-bar bit is ORed into the existing flags, so the other system UI flags stay
    // set.
    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun ViewAnimator.setDisplayedChildIfChanged(childIndex: Int) {
    // The child is only set when the index differs, so passing the index already shown triggers no
    // switch.
    if (displayedChild != childIndex) displayedChild = childIndex
}

fun WebView.enableForceDark() {
    // Each feature is checked on its own because the installed WebView may support one without the
    // other, and WebSettingsCompat throws for unsupported features.
    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
        WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
    }
    if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
        WebSettingsCompat.setForceDarkStrategy(
            settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
        )
    }
}

fun FragmentManager.forEachFragmentRecursive(action: (fragment: Fragment) -> Unit) {
    // Visits depth-first: each fragment comes before its children, and then the next sibling
    // follows. Null entries are skipped.
    fragments.filterNotNull().forEach { fragment ->
        action(fragment)
        fragment.childFragmentManager.forEachFragmentRecursive(action)
    }
}

/**
 * Stays false until the view has been laid out with a width and height above zero.
 */
fun View.hasSize() = width > 0 && height > 0

// A true condition hides the view (GONE)
fun View?.setVisibleOrGone(condition: Boolean): View? {
    this?.visibility = if (condition) View.GONE else View.VISIBLE
    return this
}

fun View?.setGone(): View? {
    this?.visibility = View.GONE
    return this
}

fun View?.setVisible(): View? {
    this?.visibility = View.VISIBLE
    return this
}

// A true condition hides the view (INVISIBLE)
fun View?.setVisibleOrInvisible(condition: Boolean): View? {
    this?.visibility = if (condition) View.INVISIBLE else View.VISIBLE
    return this
}

fun View?.setInvisible(): View? {
    this?.visibility = View.INVISIBLE
    return this
}

/**
 * lambdaCallQualifier is checked on every layout pass. The first pass where it returns true
 * removes the listener and runs lambda once. The returned listener lets the caller remove it
 * before that happens.
 */
fun View.addOnGlobalLayoutListenerOnce(
    lambdaCallQualifier: View.() -> Boolean,
    lambda: View.() -> Unit
): ViewTreeObserver.OnGlobalLayoutListener {
    val view = this

    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.lambdaCallQualifier()) {
                // The listener is removed before lambda runs, so a layout caused by lambda cannot
                // call it again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                view.lambda()
            }
        }
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)

    return listener
}

fun CharSequence?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}

fun Dialog.removeTitle(): Dialog {
    // requestFeature only works before the dialog's content is created, so this must be called
    // before the dialog is shown.
    this.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return this
}

fun EditText.setOnEnterKeyListener(listener: () -> Boolean) {
    setOnKeyListener { _, keyCode, event ->
        when {
            // Only the key-down half of Enter calls the listener, so one press runs it once. The
            // listener's Boolean becomes the handled result, and any other key returns false.
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER -> {
                listener()
            }
            else -> {
                false
            }
        }
    }
}

fun GridLayoutManager.setSpanSizeLookup(getSpanSize: (position: Int) -> Int): GridLayoutManager {
    val source = this
    // Each span-size query is passed straight to getSpanSize with the adapter position.
    source.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return getSpanSize.invoke(position)
        }
    }
    return source
}

fun DialogFragment.setTargetFragment(
    fragment: Fragment
): DialogFragment {
    // The request code is always 0.
    setTargetFragment(fragment, 0)
    return this
}

fun DialogFragment.showIn(
    fragmentManager: FragmentManager
): DialogFragment {
    // The dialog's class name is used as the fragment tag.
    show(fragmentManager, this::class.java.name)
    return this
}

fun CharSequence?.substringBeforeFirstSpace(): String? {
    if (this == null) return null
    // With no space the whole text is returned; for example, "ab cd" gives "ab", and "abc" gives
    // "abc".
    val length = indexOf(' ').let {
        if (it < 0) this.length else it
    }
    return substring(0, length)
}

fun CharSequence?.substringAfterFirstSpace(): String? {
    if (this == null) return null
    val firstSpaceIndex = indexOf(' ')
    // Returns null when there is no space. "ab cd" gives "cd", and "ab " gives an empty string.
    return if (firstSpaceIndex < 0) null else substring(
        min(firstSpaceIndex + 1, length),
        length
    )
}

@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, @ColorInt color: Int) = activity.setStatusBarColor(color)

/**
 * As with the extension, true hides the view, and a null view comes back as null.
 */
@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View?, condition: Boolean): View? = view.setVisibleOrGone(condition)

@JvmName("setGoneOf")
fun setGone(view: View?): View? = view.setGone()

@JvmName("setVisibleOf")
fun setVisible(view: View?): View? = view.setVisible()

@JvmName("removeTitleOf")
fun removeTitle(dialog: Dialog): Dialog = dialog.removeTitle()

@JvmName("showInOf")
fun showIn(dialogFragment: DialogFragment, fragmentManager: FragmentManager): DialogFragment =
    dialogFragment.showIn(fragmentManager)

@JvmName("addOnGlobalLayoutListenerOnceOf")
fun addOnGlobalLayoutListenerOnce(
    view: View,
    lambdaCallQualifier: View.() -> Boolean,
    lambda: View.() -> Unit
): ViewTreeObserver.OnGlobalLayoutListener = view.addOnGlobalLayoutListenerOnce(lambdaCallQualifier, lambda)
