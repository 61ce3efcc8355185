package ui.homescreen

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import app.ui.helpers.ImageLoadConfiguration
import app.homescreen.WidgetImageResolver

// configures a widget image according to if it is rounded or not
internal class HomeScreenWidgetImageLoader(
    private val resolver: WidgetImageResolver,
    private val imageKey: String,
    private val widget: HomeScreenWidget
) : (ImageLoadConfiguration) -> Unit {
    /**
     * The resolver turns imageKey into the URL to load. Circle cropping follows the widget's
     * rounded flag.
     */
    override fun invoke(configuration: ImageLoadConfiguration) = with(configuration) {
        // determine the mapping for the image
        url = resolver.resolve(imageKey)

        // circle crop the image if the widget is rounded
        circleCrop = widget.rounded
    }
}
