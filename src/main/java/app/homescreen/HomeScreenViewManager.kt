/*
 * Builds the home screen view. It takes the current screen from HomeScreenStyleRepository and
 * picks the layout definition for night mode and device type. It then inflates the phone or tablet
 * container, loads the background from the marker's root directory and adds a view for each widget
 * the ViewBuilderFactory can build. Inflation passes false for attachToRoot, so the finished view
 * goes to the callback instead of being attached to parent.
 */
package app.homescreen

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import app.torvania.support.DeviceTypeDetector
import app.torvania.support.Logger
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.loadImage

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenManager
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreen
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenDefinition
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory

import java.io.File

import javax.inject.Inject

class HomeScreenViewManager @Inject constructor(
    private val activity: AppCompatActivity,
    private val viewBuilderFactory: ViewBuilderFactory,
    private val screenSizeManager: DeviceTypeDetector,
    private val styleProvider: HomeScreenStyleRepository,
    private val imageProvider: WidgetImageResolver): HomeScreenManager {

  /**
   * In night mode a dark layout is preferred, with the light one as fallback; in day mode only the
   * light layout is used. Either way the result must be non-null, e.g. a night-mode tablet needs
   * tabletLayoutDark or tabletLayout.
   */
  private fun selectLayout(homeScreen: HomeScreen): HomeScreenDefinition {
    return run {
      if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        if (!screenSizeManager.isTablet) {
          homeScreen.smartphoneLayoutDark ?: homeScreen.smartphoneLayout!!
        } else {
          homeScreen.tabletLayoutDark ?: homeScreen.tabletLayout!!
        }
      } else {
        if (!screenSizeManager.isTablet) {
          homeScreen.smartphoneLayout
        } else {
          homeScreen.tabletLayout
        }!!
      }
    }
  }

  /**
   * Must agree with the background view id chosen in loadBackground, which also branches on
   * isTablet.
   */
  private val layoutResId: Int
    get() = if (isTablet) R.layout.homescreen_layout_tablet else R.layout.homescreen_layout

  private fun Widget.isNotUnknown() = kind != WidgetKind.UNKNOWN

  private val isTablet: Boolean
    get() = screenSizeManager.isTablet

  /**
   * On tablets the image is sized contentWidth by contentRealHeight with center crop; on phones
   * height is 0 and cropping is off. A missing backgroundImage makes the file the marker root
   * directory itself.
   */
  private fun loadBackground(homeScreen: HomeScreen, layoutImages: HomeScreenDefinition,
      contentWidth: Int, contentRealHeight: Int, homeScreenView: View) {

    val imageView = homeScreenView.findViewById<ImageView>(
        if (isTablet) ViewIds.backgroundImageTablet else ViewIds.backgroundImage)
    imageView.loadImage {
      file = File(homeScreen.marker!!.rootPath, layoutImages.backgroundImage ?: "")
      width = contentWidth
      height = if (isTablet) contentRealHeight else 0
      centerCrop = isTablet
    }
  }

  override fun initHomeScreen(availableHeight: Int, availableWidth: Int,
      parent: ViewGroup, pharmacy: DalreZo, onHomeScreenReady: (View) -> Unit) {

    // Requires provideHomeScreen to return a screen.
    val homeScreen = styleProvider.provideHomeScreen()!!
    val layoutImages = selectLayout(homeScreen)
    val homeScreenView: View = LayoutInflater.from(activity).inflate(layoutResId, parent, false)

    loadBackground(homeScreen, layoutImages, availableWidth, availableHeight, homeScreenView)

    // The two layouts use different container types; the FrameLayout id is tried first, then the
    // RelativeLayout id.
    val widgetContainer: ViewGroup = homeScreenView.findViewById<FrameLayout>(
        ViewIds.widgetsFrameContainer) ?: homeScreenView.findViewById<RelativeLayout>(ViewIds.widgetsRelativeContainer)

    //load widgets
    layoutImages.widgetsProper
        .filter { widget ->
          (widget.isNotUnknown() && viewBuilderFactory.getViewBuilder(widget) != null).also { found ->
            if (!found) Logger.warn("Not found  ViewBuilder for ${widget.kind}")
          }
        }
        .forEach { widget ->
          viewBuilderFactory.getViewBuilder(widget).createView(
              widget, widgetContainer, activity, pharmacy)?.apply {
            // Reached only for non-null views; a builder returning null adds nothing.
            tag = widget.kind
            widgetContainer.addView(this)
          }
        }

    // Called synchronously once every buildable widget has been added.
    onHomeScreenReady(homeScreenView)
  }
}
