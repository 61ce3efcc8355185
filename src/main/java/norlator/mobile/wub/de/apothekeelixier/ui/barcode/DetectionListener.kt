package norlator.mobile.wub.de.apothekeelixier.ui.barcode

/**
 * Receives the items a camera detector has found (barcodes, magazine pages).
 */
interface DetectionListener<T> {
    /**
     * Called with each item the detector reports, of the detector's item type T.
     */
    fun detect(detectionItem: T)
}
