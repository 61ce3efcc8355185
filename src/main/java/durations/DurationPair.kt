/*
 * Builds RecyclerView item animators from the wasabeef library, one sliding items in from the
 * right and one from the left. Both get the add and remove durations held by this pair.
 */
package durations

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

class DurationPair(
    private val addItemDuration: Long,
    private val removeItemDuration : Long
) {
    /**
     * Each call returns a new animator whose durations are set in its init block.
     */
    fun createAddConfig() : SlideInRightAnimator {
        return object : SlideInRightAnimator() {
            init {
                setAddDuration(addItemDuration)
                setRemoveDuration(removeItemDuration)
            }
        }
    }
    fun createRemoveConfig() : SlideInLeftAnimator {
        return object : SlideInLeftAnimator() {
            init {
                setAddDuration(addItemDuration)
                setRemoveDuration(removeItemDuration)
            }
        }
    }
}
