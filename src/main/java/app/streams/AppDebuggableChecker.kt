/*
 * Reports whether the application context's info flags include one fixed bit.
 */
package app.streams

import android.content.Context

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication

import javax.inject.Inject

class AppDebuggableChecker @Inject constructor(@ForApplication private val context: Context) {
    private fun hasFlag(flags: Int, flag: Int): Boolean {
        // Infix and binds tighter than ==, so this reads (flags and flag) == flag.
        return flags and flag == flag
    }
    fun isDebuggable():Boolean{
        return hasFlag(context.applicationInfo.flags, 1048576)
    }
}
