/*
 * View animations for sliding left, reused unchanged for the pop direction.
 */
package app.fragment.transition

import de.wortundbildverlag.mobil.torvania.R

object SlideLeftAnimations : TransitionAnimations(
    R.anim.slide_in_from_left,
    R.anim.slide_out_to_left,
    R.anim.slide_in_from_left,
    R.anim.slide_out_to_left
)
