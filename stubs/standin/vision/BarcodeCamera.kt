// Stand-in for the phone's camera and the barcode detector of Play services, which Robolectric lacks: a barcode
// held in front of the camera reaches the processor the app set on the detector of its camera source, as the
// detector hands on what it finds in each camera frame.
package standin.vision

import android.util.SparseArray
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode

object BarcodeCamera {

    /** Shows the camera source that [screen] holds a barcode of [format] reading [value]. */
    @Suppress("UNCHECKED_CAST")
    fun show(screen: Any, format: Int, value: String) {
        val source = field(screen) { CameraSource::class.java.isAssignableFrom(it) } as CameraSource
        val frames = field(source) { Runnable::class.java.isAssignableFrom(it) && !Thread::class.java.isAssignableFrom(it) }
        val detector = field(frames!!) { Detector::class.java.isAssignableFrom(it) } as Detector<Barcode>
        val processor = field(detector) { Detector.Processor::class.java.isAssignableFrom(it) } as Detector.Processor<Barcode>
        val barcode = Barcode().apply { this.format = format; rawValue = value; displayValue = value }
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, barcode) }, Frame.Metadata(), true))
    }

    private fun field(owner: Any, type: (Class<*>) -> Boolean): Any? =
        generateSequence<Class<*>>(owner.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .first { type(it.type) }.apply { isAccessible = true }.get(owner)
}
