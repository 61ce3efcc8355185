/*
 * Bottom-edge slide view animations, also used by overrideSlideUpTransition when slow is false.
 */
package app.fragment.transition

import de.wortundbildverlag.mobil.torvania.R

object SlideUpAnimations : TransitionAnimations(
    R.anim.slide_in_from_bottom,
    R.anim.slide_out_to_bottom,
    R.anim.slide_in_from_bottom,
    R.anim.slide_out_to_bottom
)
