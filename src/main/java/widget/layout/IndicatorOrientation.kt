package widget.layout

/** Direction of the indicator track. */
enum class IndicatorOrientation {
    HORIZONTAL,
    VERTICAL
}
