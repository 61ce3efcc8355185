package rating

import androidx.fragment.app.FragmentManager

/**
 * Shows the rating prompt ([RatingDialogFragment]) once: not while it is already shown, nor after
 * the state of the screen has been saved.
 */
object ConsentDialogLauncher {

    private val TAG = RatingDialogFragment::class.java.name

    fun show(fragmentManager: FragmentManager) {
        // show() after the state is saved would throw IllegalStateException; the tag check
        // prevents a second copy.
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
        RatingDialogFragment().show(fragmentManager, TAG)
    }
}
