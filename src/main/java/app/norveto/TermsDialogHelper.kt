/*
 * Shows the terms-and-conditions dialog over the activity and returns a handle that closes it. The
 * dialog is built from the repository's terms text and set to target the given fragment. It is
 * dismissed when the returned Disposable is disposed.
 */
package app.norveto

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables.fromRunnable
import norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.business.DynamicTextsRepository
import app.ui.helpers.setTargetFragment
import app.ui.helpers.showIn

class TermsDialogHelper @Inject constructor(
  private val appCompatActivity: AppCompatActivity,
  private val dynamicTextsRepository: DynamicTextsRepository
) {

  fun showTermsDialog(targetFragment: Fragment, showAcceptButtons: Boolean): Disposable {
    val termsFragment =
        TermsAndConditionsFragment.Companion.newInstance(
            !showAcceptButtons,
            dynamicTextsRepository.termsText()
        ).setTargetFragment(
            targetFragment
        )
    val dialog = termsFragment.showIn(appCompatActivity.supportFragmentManager)
    return fromRunnable { dialog.dismiss() }
  }
}
