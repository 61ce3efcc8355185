/*
 * Supplies indexed text labels, an item count and a wrap-around flag to the ring picker.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

interface CircleAdapter {

  operator fun get(position: Int): String

  val size: Int

  val isInfinite: Boolean
}
