package durations

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator as b_2
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator as c_2

class DurationPair(
    private val addItemDuration: Long,
    private val removeItemDuration : Long
) {
    fun createAddConfig() : c_2 {
        return object : c_2() {
            init {
                setAddDuration(addItemDuration)
                setRemoveDuration(removeItemDuration)
            }
        }
    }
    fun createRemoveConfig() : b_2 {
        return object : b_2() {
            init {
                setAddDuration(addItemDuration)
                setRemoveDuration(removeItemDuration)
            }
        }
    }
}
