package norlator.mobile.wub.de.apothekeelixier.ui.base

/**
 * A scrolling view that starts scrolled by an offset.
 */
interface OffsetView {
    /**
     * Sets how far the view is scrolled when it starts.
     */
    fun setOffset(offset: Int)
}
