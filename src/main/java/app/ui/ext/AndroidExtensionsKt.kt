/*
 * Extension helpers that put typed key/value pairs into an Intent and show long-duration toasts
 * from an Activity or Fragment. Each plain top-level function forwards to the matching extension,
 * so callers that cannot use extension syntax can still reach it.
 */
package app.ui.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Builds a fresh Bundle through putAllArguments and then merges it into the intent's extras. A
 * non-null value of an unsupported type throws IllegalArgumentException before putExtras runs.
 */
fun Intent.extras(vararg extras: Pair<String, Any?>) {
    putExtras(Bundle().apply { this.putAllArguments(extras) })
}

fun Activity.showActivityToast(text: String) =
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()

fun Fragment.showFragmentToastRes(@StringRes textRes: Int) =
    Toast.makeText(activity, getString(textRes), Toast.LENGTH_LONG).show()

fun Fragment.showFragmentToast(text: String) =
    Toast.makeText(activity, text, Toast.LENGTH_LONG).show()

/**
 * An extension compiles to a static method whose receiver is the first parameter, so this wrapper
 * would clash with it without a distinct JVM name.
 */
@JvmName("showActivityToastOf")
fun showActivityToast(activity: Activity, text: String) = activity.showActivityToast(text)

@JvmName("showFragmentToastResOf")
fun showFragmentToastRes(fragment: Fragment, @StringRes textRes: Int) = fragment.showFragmentToastRes(textRes)

@JvmName("showFragmentToastOf")
fun showFragmentToast(fragment: Fragment, text: String) = fragment.showFragmentToast(text)
