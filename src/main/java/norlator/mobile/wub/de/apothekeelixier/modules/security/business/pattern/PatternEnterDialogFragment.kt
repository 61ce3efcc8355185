/*
 * Shows the pattern entry dialog during authentication and reports each entered pattern as a JSON
 * string of the touched cell indices. The info and forgotten views are handed to the
 * SecurityDialogFragment base class through bindViews. Cancel taps go to notifyCancel and
 * forgotten taps go to showResetConfirmDialog. The remaining attempts are kept in the fragment
 * arguments, set first by newInstance and later by setAttemptsCount, and read back through
 * getAttemptsLeft. startAuthentication looks up the pattern view through requireView, so it must
 * run after the view exists.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bcgdv.asia.lib.connectpattern.ConnectPatternView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityDialogFragment
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyResultListener
import app.ui.ext.optionalFromArguments as argument
import app.ui.ext.putArguments
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Displays pattern authentication dialog to a user and notifies about the result
 */
class PatternEnterDialogFragment : SecurityDialogFragment() {

  @Inject
  lateinit var mGson: Gson

  /**
   * Delegated to the ATTEMPTS_COUNT fragment argument that newInstance puts in place.
   */
  private var mAttemptsCount by argument<Int>("ATTEMPTS_COUNT")

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.dialog_pattern_enter, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindViews(
      requireView().findViewById<TextView>(R.id.txt_info),
      requireView().findViewById<AppCompatTextView>(R.id.txt_forgotten)
    )

    requireView().findViewById<AppCompatTextView>(R.id.btn_cancel).setOnClickListener { notifyCancel() }
    requireView().findViewById<AppCompatTextView>(R.id.txt_forgotten).setOnClickListener { showResetConfirmDialog() }
    viewStyler.applyTo(
      requireView().findViewById<AppCompatTextView>(R.id.txt_forgotten),
      requireView().findViewById<AppCompatTextView>(R.id.btn_cancel)
    )
  }

  override fun startAuthentication() {
    requireView().findViewById<ConnectPatternView>(R.id.pattern_view).setOnConnectPatternListener(object : PatternListenerAdapter() {
      override fun onPatternEntered(result: ArrayList<Int>) {
        // Throws IllegalStateException when no listener is set, so an entered pattern is not
        // passed on without a receiver.
        checkNotNull(resultListener) { "PatternResultListener is not set!" }
        // Gson turns the cell index list into a JSON array string, for example [0, 1, 2] becomes
        // "[0,1,2]", and that string is what the listener receives.
        resultListener?.onResult(mGson.toJson(result))
      }
    })

    updateAttemptsLeft()
  }

  override fun getAttemptsLeft(): Int {
    return mAttemptsCount
  }

  fun setAttemptsCount(attemptsCount: Int) {
    // Stores the new count and refreshes the attempts display right away, so the count can change
    // while the dialog is open.
    mAttemptsCount = attemptsCount
    updateAttemptsLeft()
  }

  companion object {
    fun newInstance(attemptsCount: Int) = PatternEnterDialogFragment().putArguments(
      "ATTEMPTS_COUNT" to attemptsCount
    )
  }
}
