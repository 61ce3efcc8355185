/*
 * All four ids are zero, which Android treats as no animation.
 */
package app.fragment.transition

object NoAnimations : TransitionAnimations(0, 0, 0, 0)
