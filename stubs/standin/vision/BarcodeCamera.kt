// Stand-in for the phone's camera and the barcode detector of Play services, which Robolectric lacks: a barcode
// held in front of the camera reaches the processor the app set on the detector of its camera source, as the
// detector hands on what it finds in each camera frame; a picture held before it reaches that detector as a frame.
package standin.vision

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.util.SparseArray
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import java.nio.ByteBuffer

object BarcodeCamera {

    /** Shows the camera source that [screen] holds a barcode of [format] reading [value]. */
    @Suppress("UNCHECKED_CAST")
    fun show(screen: Any, format: Int, value: String) {
        val source = field(screen) { CameraSource::class.java.isAssignableFrom(it) } as CameraSource
        val frames = field(source) { Runnable::class.java.isAssignableFrom(it) && !Thread::class.java.isAssignableFrom(it) }
        val detector = field(frames!!) { Detector::class.java.isAssignableFrom(it) } as Detector<Barcode>
        val processor = field(detector) { Detector.Processor::class.java.isAssignableFrom(it) } as Detector.Processor<Barcode>
        val barcode = Barcode().apply { this.format = format; rawValue = value; displayValue = value }
        // This skips the detector and the camera's frame thread, so the processor runs on the
        // caller's thread, unlike frames from a real camera source.
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, barcode) }, Frame.Metadata(), true))
    }

    /** Hands the detector of the camera source that [screen] holds one frame of [picture], in the camera's NV21. */
    fun show(screen: Any, picture: Bitmap) {
        val (width, height) = picture.width to picture.height
        val pixels = IntArray(width * height).also { picture.getPixels(it, 0, width, 0, 0, width, height) }
        // the luma of each pixel, then the chroma of a grey picture
        val nv21 = ByteArray(width * height * 3 / 2) { i ->
            pixels.getOrNull(i)?.let { (77 * (it shr 16 and 255) + 150 * (it shr 8 and 255) + 29 * (it and 255) shr 8).toByte() } ?: -128
        }
        val source = field(screen) { CameraSource::class.java.isAssignableFrom(it) } as CameraSource
        val frames = field(source) { Runnable::class.java.isAssignableFrom(it) && !Thread::class.java.isAssignableFrom(it) }
        (field(frames!!) { Detector::class.java.isAssignableFrom(it) } as Detector<*>)
            .receiveFrame(Frame.Builder().setImageData(ByteBuffer.wrap(nv21), width, height, ImageFormat.NV21).build())
    }

    private fun field(owner: Any, type: (Class<*>) -> Boolean): Any? =
        generateSequence<Class<*>>(owner.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .first { type(it.type) }.apply { isAccessible = true }.get(owner)
}
