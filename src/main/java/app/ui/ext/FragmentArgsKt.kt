/*
 * Helpers that write Fragment arguments and read Fragment arguments or Activity intent extras
 * through property delegates. Values go in through putAllArguments, which picks a typed Bundle
 * setter for each pair. The delegates fetch the bundle lazily: the lambda passed in runs only on
 * the first read of the property, and that result is then cached by the delegate. Required
 * delegates fail when both the key and the default are absent, while optional ones fall back to
 * the default or to null.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Display
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Throws IllegalStateException through error(). The Nothing return type lets it sit on the right
 * side of an elvis operator.
 */
private fun missingArgument(property: KProperty<*>): Nothing =
    error("Argument for '${property.name}' not found.")

/**
 * Replaces any existing arguments bundle outright instead of merging into it, and returns the same
 * fragment so calls can be chained.
 */
fun Fragment.withArguments(bundle: Bundle): Fragment {
    arguments = bundle
    return this
}

fun Bundle.putIntValue(key: String, v: Int) = apply {
    putInt(key, v)
}

/**
 * The arguments lambda is evaluated on the first get, not when the delegate is created, so
 * arguments attached after construction are still seen.
 */
fun <A> Fragment.requiredFromArguments(key: String, default: A? = null): ReadWriteProperty<Fragment, A> =
    requiredArgumentProperty(key, { arguments }, default)

fun <A> Fragment.optionalFromArguments(key: String, default: A? = null): ReadWriteProperty<Fragment, A> =
    optionalArgumentProperty(key, { arguments }, default)

@JvmName("optionalFromArgumentsOf")
fun <A> optionalFromArguments(fragment: Fragment, key: String, default: A? = null): ReadWriteProperty<Fragment, A> =
    fragment.optionalFromArguments(key, default)


/**
 * Reads the activity's current intent extras at the first access of the property. Later intent
 * changes are not picked up once the value is cached.
 */
fun <A> Activity.requiredFromIntentExtras(key: String, default: A? = null): ReadWriteProperty<Activity, A> =
    requiredArgumentProperty(key, { intent.extras }, default)

/**
 * Branches are tried in order. For example, ("id" to 5) goes to putInt, and a class that is both
 * Parcelable and Serializable is stored as Parcelable. A null value is written with putString(key,
 * null), so the key exists and reads back as null. A repeated key overwrites the earlier pair.
 */
fun Bundle.putAllArguments(extras: Array<out Pair<String, Any?>>) {
    extras.forEach { (key, value) ->

        when (value) {
                is Boolean -> this.putBoolean(key, value)
                is BooleanArray -> this.putBooleanArray(key, value)
                is Byte -> this.putByte(key, value)
                is ByteArray -> this.putByteArray(key, value)
                is Char -> this.putChar(key, value)
                is CharArray -> this.putCharArray(key, value)
                is CharSequence -> this.putCharSequence(key, value)
                is Double -> this.putDouble(key, value)
                is DoubleArray -> this.putDoubleArray(key, value)
                is Float -> this.putFloat(key, value)
                is FloatArray -> this.putFloatArray(key, value)
                is Int -> this.putInt(key, value)
                is IntArray -> this.putIntArray(key, value)
                is Long -> this.putLong(key, value)
                is LongArray -> this.putLongArray(key, value)
                is Short -> this.putShort(key, value)
                is ShortArray -> this.putShortArray(key, value)
                is String -> this.putString(key, value)
                is Parcelable -> this.putParcelable(key, value)
                is Serializable -> this.putSerializable(key, value)
                else -> if (value != null) throw IllegalArgumentException("$key cannot be put in bundle.") else putString(key, null)
            }
    }
}

/**
 * Fills a new Point with the width and height that getRealMetrics reports for this display.
 */
fun Display.realSizeInPixels() =
    Point().apply {
        val metrics = DisplayMetrics()
        getRealMetrics(metrics)
        x = metrics.widthPixels
        y = metrics.heightPixels
    }


/**
 * Checks a list of given permissions against the ones granted by the user
 *
 * @param permissions Permissions to check.
 * @return true -> at least one permission is granted, false -> no permission is granted
 */
fun Context.hasGrantedPermission(vararg permissions: String): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Checks for single permission
 */
fun Context.hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

// Falls back to the default when the key is absent; the value may stay null
private fun <T, A> optionalArgumentProperty(
    key: String,
    bundleProvider: () -> Bundle?,
    default: A?
): OptionalArgumentProperty<T, A> =
    OptionalArgumentProperty { _, _ ->
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (bundleProvider()?.get(key) ?: default) as A
    }

// Falls back to the default when the key is absent and fails when neither exists; a key put with null gives null
private fun <T, A> requiredArgumentProperty(
    key: String,
    bundleProvider: () -> Bundle?,
    default: A?
): RequiredArgumentProperty<T, A> =
    RequiredArgumentProperty { _, desc ->
        val bundle = bundleProvider()
        // For example, a key put with null yields null even when a default is given. An absent key
        // with default 3 yields 3, and an absent key with no default throws through
        // missingArgument.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (if (bundle?.containsKey(key) == true) bundle.get(key) else default ?: missingArgument(desc)) as A
    }

/**
 * Attaches a new bundle only when none exists. New pairs are then merged into the existing
 * arguments, and a matching key is overwritten.
 */
fun <T : Fragment> T.putArguments(vararg args: Pair<String, Any?>): T {
    val bundle = arguments ?: Bundle()
    arguments = bundle
    bundle.putAllArguments(args)
    return this
}

@JvmName("putArgumentsTo")
fun <T : Fragment> putArguments(fragment: T, vararg args: Pair<String, Any?>): T =
    fragment.putArguments(*args)

/**
 * Single-pair infix form, for example fragment putArguments ("id" to 5).
 */
infix fun <T : Fragment> T.putArguments(arg: Pair<String, Any?>): T =
    putArguments(*arrayOf(arg))
