package app.ui2

import com.google.android.gms.vision.barcode.Barcode
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.DetectionListener
import javax.inject.Inject

/**
 * Passes detected barcodes on to the delegate while the medication plan is not shown.
 * The delegate is given via the constructor or [withDelegate].
 */
class BarcodeDetectionListener(
    private val medicationPlanScreen: MedicationPlanScreen,
    private val delegate: DetectionListener<Barcode>
) : DetectionListener<Barcode> {

    /**
     * Injected instances drop every barcode until a real delegate is given through withDelegate.
     */
    @Inject
    constructor(
        medicationPlanScreen: MedicationPlanScreen
    ) : this(
        medicationPlanScreen,
        NO_OP
    )

    companion object {
        private val NO_OP = object : DetectionListener<Barcode> {
            override fun detect(ignore: Barcode) {
                // Ignore
            }
        }
    }

    override fun detect(detectionItem: Barcode) {
        // This is checked on every detection, so barcodes seen while the plan is shown are
        // dropped, not queued.
        if (!medicationPlanScreen.isFragmentShown) {
            delegate.detect(detectionItem)
        }
    }

    /**
     * Returns a new listener; this instance keeps its own delegate.
     */
    fun withDelegate(delegate: DetectionListener<Barcode>) =
        BarcodeDetectionListener(medicationPlanScreen, delegate)

}
