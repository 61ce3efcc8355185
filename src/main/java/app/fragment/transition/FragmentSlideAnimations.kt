/*
 * Animator-based fragment transitions: the right pair for going forward, the left pair for popping
 * back.
 */
package app.fragment.transition

import de.wortundbildverlag.mobil.torvania.R

object FragmentSlideAnimations : TransitionAnimations(
    R.animator.fragment_right_in,
    R.animator.fragment_right_out,
    R.animator.fragment_left_in,
    R.animator.fragment_left_out
)
