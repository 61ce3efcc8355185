/*
 * Activity extensions that set the animation of the pending activity switch, meant to follow
 * startActivity or finish: zero ids turn it off, and the others pick a normal or slow slide-up or
 * slide-right pair.
 */
package app.fragment.transition

import android.app.Activity

fun Activity.clearPendingTransition() {
    overridePendingTransition(0, 0)
}

fun Activity.overrideSlideUpTransition(slow: Boolean = false) {
    val animations = if (slow) SlowSlideUpAnimations else SlideUpAnimations
    overridePendingTransition(animations.enterAnimation, animations.exitAnimation)
}

fun Activity.overrideSlideRightTransition(slow: Boolean) {
    val animations = if (slow) SlowSlideRightAnimations else SlideRightAnimations
    overridePendingTransition(animations.enterAnimation, animations.exitAnimation)
}
