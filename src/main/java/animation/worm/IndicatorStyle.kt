package animation.worm

/** Animation style of the indicator; [DROP] needs room across the track for the falling dot. */
enum class IndicatorStyle {
    /**
     * Unlike DROP, needs no room across the track for a falling dot.
     */
    NONE,
    DROP
}
