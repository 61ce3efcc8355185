/*
 * Chooses one of three prompt choices from whether the checker reports a prompt as due and the
 * device type.
 */
package app.device

import app.update.UpdateChecker
import app.update.UpdateChecker.UpdatePromptChoice
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import javax.inject.Inject

class RatingVariantSelector @Inject constructor(private val ratingManager: UpdateChecker, private val deviceType: DeviceType) {

  fun ratingVariant(): UpdatePromptChoice {
    return when {
      // Tablet is checked before phone, and when no prompt is due the result is always Postponed.
      ratingManager.isPromptDue() && deviceType.isTablet -> UpdatePromptChoice.Accepted
      ratingManager.isPromptDue() && deviceType.isPhone -> UpdatePromptChoice.Dismissed
      else -> UpdatePromptChoice.Postponed
    }
  }

}
