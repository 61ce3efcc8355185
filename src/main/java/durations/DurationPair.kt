package durations

import ie.b_2
import ie.c_2

class DurationPair(
    private val addItemDuration: Long,
    private val removeItemDuration : Long
) {
    fun createAddConfig() : c_2 {
        return object : c_2() {
            init {
                w(addItemDuration)
                y(removeItemDuration)
            }
        }
    }
    fun createRemoveConfig() : b_2 {
        return object : b_2() {
            init {
                w(addItemDuration)
                y(removeItemDuration)
            }
        }
    }
}
