/*
 * Builds the home screen view from a layout definition loaded by a stream. initHomeScreen cancels
 * any earlier load, asks the style repository for the home screen, and subscribes to the
 * definition stream. Each emitted layout is passed to buildHomeScreen. That method inflates the
 * phone or tablet layout, builds each widget and applies its rules, starts loading the background
 * image, and then hands the finished view to the caller's callback. initSubscription is the only
 * state kept between calls, and it allows just one load at a time.
 */
package app.homescreen4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.homescreen.HomeScreenStyleRepository
import homescreen.FilteredHomeScreenLayout as HomeScreenLayoutInterface2
import app.ui.helpers.LoggingErrorConsumer
import app.navigation3.PharmacyNavigator
import io.reactivex.disposables.Disposables.disposed
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.streams.HomeScreenDefinitionSingle
import app.ui.helpers.loadImage
import app.widgets.rules.NewViewBuilderFactory as ViewBuilderFactory
import app.widgets.rules.WidgetRulesSelector
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenManager
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

class HomeScreenManagerImpl @Inject constructor(
    private val activity: AppCompatActivity,
    private val navigationHelper: PharmacyNavigator,
    private val viewBuilderFactory: ViewBuilderFactory,
    private val widgetRulesFactory: WidgetRulesSelector,
    private val deviceType: DeviceType,
    private val styleProvider: HomeScreenStyleRepository,
    private val loadWithWidgetVisibilityRulesUseCase: HomeScreenDefinitionSingle
) : HomeScreenManager {

    /**
     * Starts as an already-disposed Disposable so the first dispose() in initHomeScreen is a no-op
     * and needs no null check.
     */
    private var initSubscription: Disposable = disposed()

    /**
     * Background paths in the layout definition are relative to the download marker's root path,
     * which is read again on every call.
     */
    private fun resolveRootFile(path: String) = File(styleProvider.getDownloadMarker().rootPath, path)

    private val layoutId get() = if (isTablet) R.layout.homescreen_layout_tablet else R.layout.homescreen_layout

    private val isTablet get() = deviceType.isTablet

    private fun buildHomeScreen(
        availableHeight: Int,
        availableWidth: Int,
        parent: ViewGroup,
        pharmacy: DalreZo,
        layoutInterface: HomeScreenLayoutInterface2,
        homescreenReady: (View) -> Unit
    ) {
        // attachToRoot is false, so parent only supplies layout params; the view is not added to
        // it, and the caller decides where to place it after homescreenReady.
        val homeScreen = LayoutInflater.from(activity).inflate(layoutId, parent, false)
        // Falls back to the RelativeLayout container when the layout has no FrameLayout container
        val widgetsContainer: ViewGroup = homeScreen.findViewById<FrameLayout>(ViewIds.widgetsFrameLayout)
            ?: homeScreen.findViewById<RelativeLayout>(ViewIds.widgetsRelativeLayout)
        // Widgets are added in list order; when a builder returns null the widget is skipped, and
        // the rules run on the view before it is attached to the container.
        layoutInterface.widgets.forEach { widget ->
            viewBuilderFactory.getViewBuilder(widget)
                .getView(widget, widgetsContainer)?.also { widgetView ->
                    widgetRulesFactory.homeScreenRulesFor(widget).invoke(widgetView, widget, pharmacy)
                    widgetsContainer.addView(widgetView)
                }
        }

        // A null background is treated like a blank one, so no image is loaded and the ImageView
        // keeps what the layout gives it.
        val background = layoutInterface.backgroundImage.orEmpty()
        if (background.isNotBlank()) {
            val backgroundImageView = homeScreen.findViewById<ImageView>(if (isTablet) ViewIds.tabletBackgroundImage else ViewIds.phoneBackgroundImage)
            loadImage(backgroundImageView) {
                file = resolveRootFile(background)
                width = availableWidth
                // Tablets pass both available dimensions and center crop; phones pass the width
                // with height 0 and no crop.
                height = if (isTablet) availableHeight else 0
                centerCrop = isTablet
            }
        }
        // Invoked once for each layout the stream emits; it is called right after the image load
        // is requested.
        homescreenReady(homeScreen)
    }

    override fun initHomeScreen(
        availableHeight: Int,
        availableWidth: Int,
        parent: ViewGroup,
        pharmacy: DalreZo,
        onHomeScreenReady: (View) -> Unit
    ) {
        // Disposing first means a repeated call drops a load still in flight, so an older
        // definition cannot deliver a view after a newer request.
        initSubscription.dispose()
        styleProvider.provideHomeScreen()
        // On error the failure is only logged and printed, and onHomeScreenReady is never called.
        initSubscription = loadWithWidgetVisibilityRulesUseCase.start().subscribe({ layoutInterface ->
            buildHomeScreen(
                availableHeight,
                availableWidth,
                parent,
                pharmacy,
                layoutInterface,
                onHomeScreenReady
            )
        }, LoggingErrorConsumer("Could not init home screen") { it.printStackTrace() })
    }
}
