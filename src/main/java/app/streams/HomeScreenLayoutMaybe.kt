/*
 * Loads the home screen root and picks the layout for the current device type and night mode,
 * exposed as a Maybe. The stream wraps loadLayout in fromCallable, so loading happens on
 * subscription. loadLayout calls the loader, logs the tablet widgets and delegates the choice to
 * selectLayout. Any failure ends the Maybe empty instead of with an error.
 */
package app.streams

import app.homescreen4.HomeScreenRootLoader
import app.ui.helpers.logInfo
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenLayout
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenRoot
import io.reactivex.Maybe
import javax.inject.Inject

class HomeScreenLayoutMaybe @Inject constructor(
  private val homeScreenDeserializer: HomeScreenRootLoader,
  private val deviceType: DeviceType,
  private val isInDarkModeUseCase: NightModeChecker,
) : IoMainMaybe0<HomeScreenLayout> {

  // In dark mode the dark layout is preferred, falling back to the regular one.
  private fun selectLayout(homeScreen: HomeScreenRoot): HomeScreenLayout? {
    return if (isInDarkModeUseCase.isNightMode()) {
      if (!deviceType.isTablet) {
        homeScreen.smartphoneLayoutDark ?: homeScreen.smartphoneLayout
      } else {
        homeScreen.tabletLayoutDark ?: homeScreen.tabletLayout
      }
    } else {
      // In light mode there is no fallback to the dark layouts, so a missing regular layout yields
      // null.
      if (!deviceType.isTablet) {
        homeScreen.smartphoneLayout
      } else {
        homeScreen.tabletLayout
      }
    }
  }

  private fun loadLayout(): HomeScreenLayout {
    // A null root or a null selected layout throws here, and onErrorComplete turns that into an
    // empty Maybe.
    val homeScreen = homeScreenDeserializer.load()!!
    logInfo("New Home ScreenLogic tab ${homeScreen.tabletLayout?.widgets}")
    return selectLayout(homeScreen)!!
  }

  override fun unscheduledStream(): Maybe<HomeScreenLayout> =
      Maybe.fromCallable { loadLayout() }
          .onErrorComplete()
}
