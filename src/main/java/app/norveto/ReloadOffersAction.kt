/*
 * Deferred action that simply delegates to the fragment's openNorveTo method.
 */
package app.norveto

internal class ReloadOffersAction(
  private val fragment: SpecialOffersFragment
) : () -> Unit {
  override fun invoke() = fragment.openNorveTo()
}
