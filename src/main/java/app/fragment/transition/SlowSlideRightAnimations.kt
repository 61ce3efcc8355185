/*
 * Slow variant of the right slide, picked by overrideSlideRightTransition when slow is true.
 */
package app.fragment.transition

import de.wortundbildverlag.mobil.torvania.R

object SlowSlideRightAnimations : TransitionAnimations(
    R.anim.slide_in_from_right_slow,
    R.anim.slide_out_to_right_slow,
    R.anim.slide_in_from_right_slow,
    R.anim.slide_out_to_right_slow
)
