/*
 * Turns the provider's heap memory class into an integer capacity.
 */
package app.streams

import javax.inject.Inject

/**
 * Calculates a capacity from the available memory.
 */
class MemoryCapacityCalculator @Inject constructor(
    private val memoryInfoProvider: HeapLimitProvider
) {

    /**
     * Example: 88000 × 0.75 / 66 = 1000. toInt truncates any fraction.
     */
    fun calculateCapacity(): Int = (memoryInfoProvider.memoryClassKb * BITS_CAPACITY_RATIO / 66L).toInt()

    companion object {
        private const val BITS_CAPACITY_RATIO = 0.75
    }
}
