package app.torvania.support

/** The factor from the 1024 x 768 layout of the magazine pages to the screen, see [ScreenMetrics]. */
val scale: Float
    get() = ScreenMetrics.getScale()

/**
 * Both helpers only forward to [ScreenMetrics].
 */
fun scaleByRatio(value: Int): Int = ScreenMetrics.scaleByRatio(value)

fun scaleWithOffset(value: Int): Int = ScreenMetrics.scaleWithOffset(value)
