/*
 * Android logging wrappers that use the caller's file, line and method as the tag instead of a
 * fixed tag. Each one returns whatever the android.util.Log call returns. Every extension form has
 * a plain form that takes the object as its first argument, for callers that cannot use Kotlin
 * extensions.
 */
@file:JvmName("LogExtensionsKt")

package app.ui.helpers

import android.util.Log

/**
 * Index 4 counts from the stack-trace call itself, through this function and the log wrapper, to
 * reach the wrapper's caller. Calling it through one more layer of functions would tag the wrong
 * frame.
 */
private fun callerLocation(): String {
    val stackTrace = Thread.currentThread().stackTrace
    return "(" + stackTrace[4].fileName + ":" + stackTrace[4].lineNumber + ") " + stackTrace[4].methodName + "()"
}

fun Any.logDebug(msg: String): Int {
    return Log.d(callerLocation(), msg)
}

fun Any.logDebugWithThrowable(msg: String, throwable: Throwable): Int {
    return Log.d(callerLocation(), msg, throwable)
}

fun Any.logError(msg: String): Int {
    return Log.e(callerLocation(), msg)
}

/**
 * When no message is given, an empty string is logged in front of the throwable's stack trace.
 */
fun Any.logErrorWithThrowable(msg: String = "", throwable: Throwable): Int {
    return Log.e(callerLocation(), msg, throwable)
}

fun Any.logInfo(msg: String): Int {
    return Log.i(callerLocation(), msg)
}

fun Any.logWarning(msg: String): Int {
    return Log.w(callerLocation(), msg)
}

fun Any.logWarningWithThrowable(msg: String, throwable: Throwable): Int {
    return Log.w(callerLocation(), msg, throwable)
}

/**
 * The message can be null, and it is passed to Log.e unchanged.
 */
fun Any.logErrorWithOptionalMsg(msg: String? = null, throwable: Throwable): Int {
    return Log.e(callerLocation(), msg, throwable)
}

/**
 * An extension on Any compiles to a static method with the receiver as its first parameter, which
 * would clash on the JVM with this two-argument form. The distinct JVM name avoids that clash.
 */
@JvmName("logErrorWithOptionalMsgOf")
fun logErrorWithOptionalMsg(that: Any, msg: String?, throwable: Throwable): Int {
    return Log.e(callerLocation(), msg, throwable)
}

@JvmName("logDebugOf")
fun logDebug(that: Any, message: String): Int {
    return Log.d(callerLocation(), message)
}

@JvmName("logErrorOf")
fun logError(that: Any, message: String, throwable: Throwable? = null): Int {
    return Log.e(callerLocation(), message, throwable)
}

@JvmName("logErrorWithThrowableOf")
fun logErrorWithThrowable(that: Any, message: String, throwable: Throwable): Int {
    return Log.e(callerLocation(), message, throwable)
}

@JvmName("logInfoOf")
fun logInfo(that: Any, message: String): Int {
    return Log.i(callerLocation(), message)
}

@JvmName("logWarningOf")
fun logWarning(that: Any, message: String): Int {
    return Log.w(callerLocation(), message)
}

@JvmName("logWarningWithThrowableOf")
fun logWarningWithThrowable(that: Any, message: String, throwable: Throwable): Int {
    return Log.w(callerLocation(), message, throwable)
}
