/*
 * Runs a two-step setup in which the user draws a pattern, then draws it again to confirm it. Gson
 * turns each drawing into a JSON string and passes it to handlePattern, which keeps the first one
 * in State and compares the second with it. A match goes to the result listener and closes the
 * fragment. A mismatch shows a warning and keeps the first pattern, so only the confirmation has
 * to be repeated. State is saved in onSaveInstanceState and restored in onCreate, while the
 * listener is set through setResultListener and is not saved.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.bcgdv.asia.lib.connectpattern.ConnectPatternView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyResultListener
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Lets the user define a pattern by entering it twice and passes the confirmed pattern to the result listener
 */
class PatternInitFragment : BaseDialogFragment2(R.layout.fragment_pattern_init) {

  @Inject
  lateinit var gson: Gson

  /**
   * The key is built from PatternEnterDialogFragment's simple name, and saving and restoring both
   * use this same string.
   */
  private val instanceStateKey = PatternEnterDialogFragment::class.java.simpleName +
    "_INSTANCE_STATE"
  private var state: State = State()
  private var resultListener: SecurityStrategyResultListener? = null

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(instanceStateKey, state)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<Toolbar>(R.id.toolbar).apply {
      // The toolbar is visible only when the fragment is shown as a dialog.
      setVisibleOrGone(showsDialog)
      setNavigationOnClickListener { cancel() }
    }
    view.findViewById<ConnectPatternView>(R.id.patternView)
      .setOnConnectPatternListener(object : PatternListenerAdapter() {
        override fun onPatternEntered(result: ArrayList<Int>) {
          handlePattern(gson.toJson(result))
        }
      })
    view.findViewById<AppCompatTextView>(R.id.btn_cancel).apply {
      setOnClickListener {
        cancel()
      }
      viewStyler.applyTo(this)
    }
  }

  private fun cancel() {
    resultListener?.onCancel()
    dismiss()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // With cancelling turned off, the back key and outside taps do not close the dialog. The
    // cancel button and the toolbar are then the only ways out, and both report onCancel.
    isCancelable = false

    return super.onCreateDialog(savedInstanceState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    savedInstanceState?.getParcelable<State>(instanceStateKey)?.let {
      state = it
    }
  }

  fun setResultListener(resultListener: SecurityStrategyResultListener) = apply {
    this.resultListener = resultListener
  }

  private fun handlePattern(pattern: String) {
    // For example, a first drawing of [0,1,2] is stored and the progress text appears. A second
    // [0,1,2] is then reported, while [0,1,5] shows the warning and leaves [0,1,2] stored.
    if (TextUtils.isEmpty(state.pattern)) {
      state.pattern = pattern

      requireView().findViewById<TextView>(R.id.textProgress).visibility = View.VISIBLE
    } else if (state.pattern == pattern) {
      resultListener?.onResult(pattern)
      dismiss()
    } else {
      showWarning(getString(R.string.security_init_not_equal))
    }
  }

  private fun showWarning(message: String?) {
    // A null or empty message hides the warning instead of showing blank text.
    val shouldDisplay = if (TextUtils.isEmpty(message)) {
      false
    } else {
      requireView().findViewById<TextView>(R.id.warning).text = message
      true
    }

    requireView().findViewById<TextView>(R.id.warning).setVisibleOrGone(shouldDisplay)
  }

  private class State() : Parcelable {
    var pattern: String? = null

    constructor(parcel: Parcel) : this() {
      pattern = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(pattern)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
          return State(parcel)
        }

        override fun newArray(size: Int): Array<State?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
