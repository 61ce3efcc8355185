/*
 * Forwards each received Boolean unchanged to the fragment's bindBranchDescription; the handler
 * keeps no state of its own.
 */
package reservation

class MoreThanOneHandler(private val fragment: MakeReservationFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onMoreThanOneChanged(p1)
    }

    private fun onMoreThanOneChanged(moreThanOne: Boolean) {
        fragment.bindBranchDescription(moreThanOne)
    }
}
