/*
 * Small general helpers for path resolution, counting matches with an early exit, map lookup with
 * an optional cache fill, null-tolerant Int checks and Base64 encoding of strings.
 */
@file:JvmName("MiscExtensionsKt")

package app.ui.helpers

import android.util.Base64
import java.io.File
import java.nio.charset.Charset

/**
 * A blank path is returned as it is; "a.txt" with base "/data" becomes "/data/a.txt".
 */
fun String.resolvePath(baseDir: String): String =
    if (isBlank()) this else File(baseDir, this).absolutePath

/**
 * Stops as soon as the match count passes the limit. For [1,2,3] with "is even" and a limit of 0,
 * the loop returns false at 2 and never tests 3.
 */
fun <E> Iterable<E>.hasAtMost(atMostCount: Int, predicate: (E) -> Boolean): Boolean {
    if (this is Collection && isEmpty()) {
        return true
    }
    var count = 0
    for (element in this) {
        if (predicate(element)) {
            ++count
        }
        if (count > atMostCount) {
            return false
        }
    }
    return count <= atMostCount
}

/**
 * When the key is present, the provider is not called. When addDefaultResult is false, nothing is
 * stored, so the provider runs again on every lookup of a missing key.
 */
fun <K, V> MutableMap<K, V>.getOrCompute(key: K, addDefaultResult: Boolean, defaultProvider: (K) -> V): V {
    if (containsKey(key)) {
        return get(key)!!
    }
    val value = defaultProvider(key)
    if (addDefaultResult) {
        put(key, value)
    }
    return value
}

fun Int?.orZero(): Int = this ?: 0

/**
 * Null counts as zero, so null.isPositive() is false.
 */
fun Int?.isPositive(): Boolean = orZero() > 0

/**
 * Flags 0 is Base64.DEFAULT, which breaks long output into lines and ends it with a newline; pass
 * NO_WRAP to avoid that.
 */
fun String.toBase64(charset: Charset = Charset.defaultCharset(), encodeFlags: Int = 0): String =
    Base64.encodeToString(toByteArray(charset), encodeFlags)
