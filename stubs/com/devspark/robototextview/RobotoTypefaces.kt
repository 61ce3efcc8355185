// Stand-in for com.devspark.robototextview.RobotoTypefaces (robototextview library, whose served build needs the old support library).
package com.devspark.robototextview

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView

/** Roboto typefaces by number, taken from the system's Roboto font families. */
object RobotoTypefaces {

    /**
     * Typeface for [typeface]: 0/1 thin, 2/3 light, 4/5 regular, 6/7 medium, 8/9 bold, 10/11 black,
     * 12/13 condensed light, 14/15 condensed regular, 16/17 condensed bold; odd numbers are italic.
     */
    @JvmStatic
    fun obtainTypeface(context: Context, typeface: Int): Typeface {
        // Numbers above 17 throw here, though the library defines further faces for them.
        val family = when (typeface) {
            0, 1 -> "sans-serif-thin"
            2, 3 -> "sans-serif-light"
            4, 5, 8, 9 -> "sans-serif"
            6, 7 -> "sans-serif-medium"
            10, 11 -> "sans-serif-black"
            12, 13 -> "sans-serif-condensed-light"
            14, 15, 16, 17 -> "sans-serif-condensed"
            else -> throw IllegalArgumentException("Unknown typeface $typeface")
        }
        val bold = typeface in 8..9 || typeface in 16..17
        val italic = typeface % 2 == 1
        val style = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(family, style)
    }

    /** Draws the text of [textView] in [typeface]. */
    @JvmStatic
    fun setUpTypeface(textView: TextView, typeface: Typeface) {
        textView.paintFlags = textView.paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
        textView.typeface = typeface
    }
}
