package app.norveto

/**
 * Reload the menu any time the value changes
 */
internal class MenuRefreshObserver(
  private val fragment: SpecialOffersFragment
) : (Boolean) -> Unit {
  override fun invoke(canAddToCart: Boolean) {
    // The flag itself is unused; every change just rebuilds the options menu.
    fragment.requireActivity().invalidateOptionsMenu()
  }
}
