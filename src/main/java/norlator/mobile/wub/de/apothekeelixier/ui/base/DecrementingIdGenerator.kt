package norlator.mobile.wub.de.apothekeelixier.ui.base

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out view ids counting down from [Int.MAX_VALUE], away from the ids counted up by `View.generateViewId()`.
 */
object DecrementingIdGenerator {

    private val nextId = AtomicInteger(Int.MAX_VALUE)

    /**
     * Returns the current id, then decrements it: the first call gives Int.MAX_VALUE.
     */
    fun nextId(): Int = nextId.getAndDecrement()
}
