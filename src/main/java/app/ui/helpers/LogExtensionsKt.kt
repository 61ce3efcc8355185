@file:JvmName("LogExtensionsKt")

package app.ui.helpers

import android.util.Log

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
