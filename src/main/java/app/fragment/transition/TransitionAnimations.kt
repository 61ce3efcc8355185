/*
 * Sealed set of enter, exit and back-stack pop ids, each an anim or animator resource, or zero for
 * none.
 */
package app.fragment.transition

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

sealed class TransitionAnimations(
    @param:AnimRes @param:AnimatorRes val enterAnimation: Int,
    @param:AnimRes @param:AnimatorRes val exitAnimation: Int,
    @param:AnimRes @param:AnimatorRes val popEnterAnimation: Int,
    @param:AnimRes @param:AnimatorRes val popExitAnimation: Int
)
