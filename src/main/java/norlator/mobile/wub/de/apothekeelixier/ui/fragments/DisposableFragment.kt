package norlator.mobile.wub.de.apothekeelixier.ui.fragments

import app.fragment.transition.DisposableFragmentInfo
import app.fragment.transition.NoAnimations
import app.fragment.transition.TransitionAnimations

/**
 * A fragment transaction that shows a fragment; disposing the returned [DisposableFragmentInfo] takes it out again.
 */
interface DisposableFragment {

    /**
     * Without an argument the fragment is shown without animations.
     */
    fun show(animations: TransitionAnimations = NoAnimations): DisposableFragmentInfo

    companion object {
        /**
         * Shows the fragment of [fragment] without animations.
         */
        fun replace(fragment: DisposableFragment): DisposableFragmentInfo = fragment.show()
    }
}
