package app.norveto

/**
 * Invalidate the options menu when the count changes.
 */
internal class InvalidateMenuOnCountAction(
  private val fragment: SpecialOffersFragment
) : (Int?) -> Unit {
  override fun invoke(count: Int?) {
    // The count, even null, is ignored; any change just rebuilds the options menu.
    fragment.requireActivity().invalidateOptionsMenu()
  }
}
