/*
 * Decides once, at construction, whether the device is a tablet. The decision uses the shorter
 * physical screen side in inches and a list of Pixel board codenames; deviceType then maps that
 * flag to DeviceType.
 */
package app.torvania.support

import android.app.Application
import android.content.Context.WINDOW_SERVICE
import android.os.Build
import android.view.WindowManager
import app.ui.ext.realSizeInPixels
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

@ApplicationScope
class DeviceTypeDetector @Inject constructor(private val application: Application) {
    @Suppress("UNUSED")
    private enum class PixelBoard(val codename: String) {
        Nexus6P("angler"),
        Pixel_3("blueline"),
        Pixel_3XL("crosshatch")
    }

    /**
     * This is declared before the init block, so it is already computed when isTablet is assigned
     * there.
     */
    private val matchesPixelBoard = PixelBoard.values().any { Build.BOARD.contains(it.codename.toLowerCase(Locale.ENGLISH)) }

    val isTablet: Boolean

    val deviceType : DeviceType
        get() = if (isTablet) DeviceType.TABLET else DeviceType.PHONE

    init {
        val windowManager = application.getSystemService(WINDOW_SERVICE) as WindowManager
        val displayMetrics = application.resources.displayMetrics
        val display = windowManager.defaultDisplay
        val screenInfo = display.realSizeInPixels()
        val horizontalDpi = displayMetrics.xdpi
        val verticalDpi = displayMetrics.ydpi
        // The lower of the two densities is used for both axes. Example: 1080x1920 at 420 dpi
        // gives 1080/420 ≈ 2.57 inches, which is a phone. 1600x2560 at 320 dpi gives 5.0 inches,
        // which is a tablet.
        val dpi = min(horizontalDpi, verticalDpi)
        val horizontalInches = screenInfo.x / dpi
        val verticalInches = screenInfo.y / dpi
        val sizeInches = min(horizontalInches, verticalInches)

        // Pixel boards never count as tablets, whatever their screen size
        isTablet = !matchesPixelBoard && sizeInches > 3.75
    }
}
