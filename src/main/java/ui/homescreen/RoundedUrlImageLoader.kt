package ui.homescreen

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import app.ui.helpers.ImageLoadConfiguration

// configures a widget image according to if it is rounded or not
internal class RoundedUrlImageLoader(private val url: String, private val widget: HomeScreenWidget) :
    (ImageLoadConfiguration) -> Unit {
    /**
     * The URL is used as given, with no resolving step. Animation is turned off, and circle
     * cropping follows the widget's rounded flag.
     */
    override fun invoke(configuration: ImageLoadConfiguration) {
        configuration.url = url
        configuration.noAnimation = true
        configuration.circleCrop = widget.rounded
    }
}
