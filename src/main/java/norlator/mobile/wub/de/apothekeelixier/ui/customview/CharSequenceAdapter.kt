/*
 * Exposes a fixed array of char sequences as a finite CircleAdapter, giving each entry back as a
 * string by position.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import app.ui.helpers.toStringOrEmpty

internal class CharSequenceAdapter(private val values: Array<CharSequence>) : CircleAdapter {
    override fun get(position: Int) = values[position].toStringOrEmpty()
    override val size: Int
        get() = values.size
    override val isInfinite: Boolean
        get() = false
}
