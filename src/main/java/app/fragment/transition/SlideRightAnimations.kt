/*
 * Slide-right view animations; back stack pops replay the same enter and exit pair.
 */
package app.fragment.transition

import de.wortundbildverlag.mobil.torvania.R

object SlideRightAnimations : TransitionAnimations(
    R.anim.slide_in_from_right,
    R.anim.slide_out_to_right,
    R.anim.slide_in_from_right,
    R.anim.slide_out_to_right
)
