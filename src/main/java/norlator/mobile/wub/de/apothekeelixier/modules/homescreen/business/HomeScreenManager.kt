/*
 * Declares the contract for building a pharmacy's home screen within given pixel bounds under a
 * parent view, handing the finished view back through a callback.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business

import android.view.View
import android.view.ViewGroup
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo

public interface HomeScreenManager {

  fun initHomeScreen(
      availableHeight: Int,
      availableWidth: Int,
      parent: ViewGroup,
      pharmacy: DalreZo,
      onHomeScreenReady: (View) -> Unit
  )
}
