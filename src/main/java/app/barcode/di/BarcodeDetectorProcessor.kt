/*
 * Follows one item reported by a vision detector and keeps its overlay graphic in step. A new item
 * stamps the graphic with its id. Each update adds the graphic to the overlay and refreshes it
 * with the item. A missing or finished item removes the graphic again.
 */
package app.barcode.di

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.DetectionListener
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.GraphicOverlay

class BarcodeDetectorProcessor<T>(
    private val overlay: GraphicOverlay,
    graphic: GraphicBase<in T>,
    listener: DetectionListener<in T>
) : Tracker<T>() {
    /**
     * The in-projected arguments are cast unchecked to invariant types, so that updateItem and
     * detect can be called with values of type T.
     */
    private val graphic: GraphicBase<T> = graphic as GraphicBase<T>
    private val listener: DetectionListener<T> = listener as DetectionListener<T>

    override fun onDone() {
        overlay.remove(graphic)
    }

    override fun onMissing(detectionResults: Detector.Detections<T>?) {
        // This only hides the graphic while the item is lost; the next onUpdate adds it back.
        overlay.remove(graphic)
    }

    override fun onNewItem(
        id: Int,
        item: T
    ) {
        graphic.setId(id)
    }

    /**
     * Called by the detector to deliver detection results.
     */
    override fun onUpdate(
        detectionResults: Detector.Detections<T>?,
        item: T?
    ) {
        /**
         * When exactly one item is detected, it is forwarded to the listener.
         */
        overlay.add(
            graphic
        )
        graphic.updateItem(item)

        // With two or more detections the listener gets nothing, although the graphic above was
        // still refreshed with item.
        if (detectionResults != null && detectionResults.detectedItems.size() == 1) {
            val detected = detectionResults.detectedItems.valueAt(0)
            listener.detect(detected)
        }
    }
}
