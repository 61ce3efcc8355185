/*
 * Multi-processor factory that builds one tracker for each new barcode, each with its own
 * BarcodeGraphic on the shared overlay and reporting to the same listener.
 */
package app.barcode.di

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.DetectionListener
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.GraphicOverlay

class BarcodeTrackerFactory(
    private val graphicOverlay: GraphicOverlay,
    listener: DetectionListener<in Barcode>
) : MultiProcessor.Factory<Barcode> {
    private val listener: DetectionListener<Barcode> = listener as DetectionListener<Barcode>

    override fun create(barcode: Barcode): Tracker<Barcode> {
        // A fresh graphic per tracker gives each barcode its own colour and its own stored item.
        val graphic = BarcodeGraphic(overlay = graphicOverlay)
        return BarcodeDetectorProcessor(
            overlay = graphicOverlay,
            graphic = graphic,
            listener = listener
        )
    }
}
