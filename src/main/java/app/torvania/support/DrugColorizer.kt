/*
 * Wraps every literal occurrence of a drug name in bold, coloured font markup; calls chain because
 * each one returns this.
 */
package app.torvania.support

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class DrugColorizer(rawHtml: String, private val ctx: Context) {
    var html: String = rawHtml
        private set

    fun colorDrug(drug: String, @ColorRes colorRes: Int) : DrugColorizer {
        with(Regex(Regex.escape(drug))) {
            // The mask drops alpha, so the colour formats as six hex digits: 0xFF3366CC becomes
            // #3366CC.
            html = html.replace(this@with, "<b><font color=\"${String.format("#%06X", (0xFFFFFF and ContextCompat.getColor(ctx, colorRes)))}\">" +
                    "$drug</font></b>")
        }

        return this
    }
}
