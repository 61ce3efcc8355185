package app.ar

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import app.barcode.di.BarcodeDetectorProcessor
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.DetectionListener
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.GraphicOverlay

/**
 * creates a tracker per detected magazine, which draws a [DetectionGraphic] on the overlay
 * and forwards the detection to the [listener]
 */
class DetectionProcessorFactory(
    private val mGraphicOverlay: GraphicOverlay,
    private val listener: DetectionListener<MagazineDetection>

) : MultiProcessor.Factory<MagazineDetection> {

    /**
     * Every tracked item gets a new DetectionGraphic, so each one advances the shared color index.
     */
    override fun create(barcode: MagazineDetection): Tracker<MagazineDetection> = BarcodeDetectorProcessor(
        mGraphicOverlay,
        DetectionGraphic(mGraphicOverlay),
        listener
    )

}
