/*
 * Overlay graphic base that holds the tracker-assigned id and receives each updated item.
 */
package app.barcode.di

import norlator.mobile.wub.de.apothekeelixier.ui.barcode.GraphicOverlay

abstract class GraphicBase<T>(
    overlay: GraphicOverlay,
    private var id: Int = 0
) : GraphicOverlay.Graphic(overlay) {

    fun setId(id: Int) {
        this.id = id
    }

    abstract fun updateItem(item: T?)
}
