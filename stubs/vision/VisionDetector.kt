// Stand-in for Google Mobile Vision's barcode detector, whose decoder is a Play services host Robolectric lacks:
// built as the real one is, it hands its processor the code that show() puts before the camera, as decoded.
package vision

import android.content.Context
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode

class VisionDetector private constructor() : Detector<Barcode>() {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun setBarcodeFormats(@Suppress("UNUSED_PARAMETER") formats: Int) = this
        fun build() = VisionDetector().also { built = it }
    }

    private var processor: Processor<Barcode>? = null

    override fun setProcessor(processor: Processor<Barcode>) {
        super.setProcessor(processor)
        this.processor = processor
    }

    /**
     * This always finds nothing, unlike the real detector, which decodes the frame it is given.
     */
    override fun detect(frame: Frame?) = SparseArray<Barcode>()

    override fun isOperational() = true

    companion object {
        private var built: VisionDetector? = null

        /** The camera sees [rawValue] as a code of [format] (a `Barcode` format): the last detector built reads it. */
        fun show(format: Int, rawValue: String) {
            val barcode = Barcode().also { it.format = format; it.rawValue = rawValue }
            built!!.processor!!.receiveDetections(Detections(SparseArray<Barcode>().apply { put(0, barcode) }, Frame.Metadata(), true))
        }
    }
}
