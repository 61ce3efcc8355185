/*
 * Tints a SwitchCompat's thumb and track with state-dependent colours built around one activated
 * colour, then removes its background. Each helper mutates the existing drawable, applies a
 * ColorStateList and sets the drawable back; it does nothing when the drawable is null.
 */
package app.torvania.support

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import de.wortundbildverlag.mobil.torvania.R

private fun thumbColorStates(context: Context, @ColorInt activatedColor: Int) : ColorStateList {
    val deactivated = ContextCompat.getColor(context, R.color.widget_deactivated)
    val goodToGo = ContextCompat.getColor(context, R.color.widget_secondary)
    // A ColorStateList uses the first matching state set, so order matters. Disabled is tested
    // before checked, and the empty set is the fallback for enabled and unchecked.
    val states = arrayOf(intArrayOf(-android.R.attr.state_enabled),
                         intArrayOf(android.R.attr.state_checked),
                         intArrayOf())
    // Thumb: disabled uses widget_secondary, checked uses the activated colour, and every other
    // state uses widget_deactivated.
    val colors = intArrayOf(goodToGo, activatedColor, deactivated)
    return ColorStateList(states, colors)
}

private fun trackColorStates(context: Context, @ColorInt activatedColor: Int) : ColorStateList {
    // Track: all states use dimmed colours, and the activated colour appears only when the switch
    // is enabled and checked.
    val deactivated = ContextCompat.getColor(context, R.color.widget_secondary).dimmed
    val goodToGo = activatedColor.dimmed
    val states = arrayOf(intArrayOf(-android.R.attr.state_enabled),
                         intArrayOf(android.R.attr.state_checked),
                         intArrayOf())
    val colors = intArrayOf(deactivated, goodToGo, deactivated)
    return ColorStateList(states, colors)
}

/**
 * Replaces alpha with 76 of 255, about 30% opacity, and keeps RGB: 0xFF3366CC becomes 0x4C3366CC.
 */
private val Int.dimmed : Int get() {
    val alpha = 76
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}

fun SwitchCompat.tintSwitch(@ColorInt activatedColor: Int,
                            context: Context = this.context) {
    tintThumb(this, activatedColor, context)
    tintTrack(this, activatedColor, context)
    background = null
}

private fun tintThumb(switchCompat: SwitchCompat,
                      @ColorInt activatedColor: Int,
                      context: Context) {
    // mutate gives this switch its own drawable state, so the tint does not reach other views that
    // share the drawable.
    switchCompat.thumbDrawable?.mutate()?.let {
        thumbDrawable ->
        DrawableCompat.setTintList(thumbDrawable, thumbColorStates(context, activatedColor))
        switchCompat.thumbDrawable = thumbDrawable
    }
}

private fun tintTrack(switchCompat: SwitchCompat,
                      @ColorInt activatedColor: Int,
                      context: Context) {
    switchCompat.trackDrawable?.mutate()?.let {
        trackDrawable ->
        DrawableCompat.setTintList(trackDrawable, trackColorStates(context, activatedColor))
        switchCompat.trackDrawable = trackDrawable
    }
}
