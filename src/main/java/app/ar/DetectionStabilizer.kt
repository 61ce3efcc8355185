/*
 * Debounces matches. A pattern is returned once it has been offered triggerCount times with no
 * different pattern in between, and triggerCount nulls clear that progress.
 */
package app.ar

/**
 * only fire a new detection event after [triggerCount] NEW detections happened
 */
class DetectionStabilizer(private val triggerCount: Int) {

    private var current: DetectionPattern? = null
    private var hitCount: Int = 0
    private var missCount = 0

    private fun reset() {
        current = null
        hitCount = 0
        missCount = 0
    }

    fun offer(detectionItem: DetectionPattern?): DetectionPattern? {
        var fireEvent: DetectionPattern? = null
        when (detectionItem) {
            null -> if (++missCount >= triggerCount) {
                reset()
            }
            else -> {
                // Example with triggerCount 2: A, null, A fires A, because a single miss keeps the
                // hit count. A, B, B fires B.
                if (detectionItem != current) {
                    reset()
                }
                current = detectionItem
                if (++hitCount >= triggerCount) {
                    fireEvent = detectionItem
                    reset()
                }
            }
        }
        return fireEvent
    }


}
