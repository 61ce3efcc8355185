package norlator.mobile.wub.de.apothekeelixier.ui.fragments

/**
 * Interface for fragments that supports onBackPressed override.
 */
interface FragmentOnBackPressed {
    /**
     * Implementations return a Boolean result from each back press.
     */
    fun onBackPressed(): Boolean
}
