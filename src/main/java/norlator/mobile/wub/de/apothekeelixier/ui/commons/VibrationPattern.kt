package norlator.mobile.wub.de.apothekeelixier.ui.commons

/**
 * Creates a vibration pattern for a certain number of times
 */
class VibrationPattern(val times: Int) {
    companion object {
        private val zeroPair = LongArray(2) { 0L }
        private val zeroSigle = longArrayOf(0L)
    }

    /**
     * An alternating pattern of off and on duration in milliseconds
     */
    val pattern by lazy {
        // For times = 2 the pattern is [0, 100, 50, 100, 50]: no delay, then 100 ms on and 50 ms
        // off, twice. Zero or less gives [0, 0].
        if (times <= 0) {
            return@lazy zeroPair
        }
        (0 until times * 2)
            .map { index ->
                if (index.isEven()) 100L
                else 50L
            }.toLongArray()
            .let(zeroSigle::plus)
    }
}
