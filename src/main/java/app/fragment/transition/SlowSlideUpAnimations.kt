/*
 * Slow bottom-edge slide, picked by overrideSlideUpTransition when slow is true; pops reuse the
 * pair.
 */
package app.fragment.transition

import de.wortundbildverlag.mobil.torvania.R

object SlowSlideUpAnimations : TransitionAnimations(
    R.anim.slide_in_from_bottom_slow,
    R.anim.slide_out_to_bottom_slow,
    R.anim.slide_in_from_bottom_slow,
    R.anim.slide_out_to_bottom_slow
)
