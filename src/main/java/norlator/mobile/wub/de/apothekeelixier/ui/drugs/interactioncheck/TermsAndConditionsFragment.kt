/*
 * Dialog fragment that renders HTML legal text, with an accept button and a link that reopens the
 * text in an HTML dialog. Arguments written by newInstance decide whether the accept button
 * appears and supply the text. Accepting notifies the first Callback found on the parent fragment,
 * target fragment or activity, then dismisses. Declining, toolbar navigation and cancelling reach
 * no callback, because notifyResult acts only on acceptance. Text-only mode fires no callback at
 * all.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.ui.ext.optionalFromArguments as booleanArgument
import app.ui.ext.putArguments
import app.ui.ext.optionalFromArguments as stringArgument
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView
import app.torvania.support.ContactIntents
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

/**
 * Presents terms and conditions
 */
class TermsAndConditionsFragment : BaseDialogFragment2(R.layout.fragment_terms_and_conditions) {
  private val flgOnlyText: Boolean by booleanArgument(this, FLG_ONLY_TEXT)
  private val legalText: String? by stringArgument(this, LEGAL_TEXT)

  interface Callback {
    fun onTermsAndConditionsAccepted()
  }

  companion object {
    /**
     * newInstance writes these same literal strings, so renaming a constant here alone would break
     * argument lookup.
     */
    private const val FLG_ONLY_TEXT = "FLG_ONLY_TEXT"
    private const val LEGAL_TEXT = "LEGAL_TEXT"
    /**
     * Create terms and conditions dialog
     * Use FLG_ONLY_TEXT if you want only the text without buttons
     */
    fun newInstance(flgOnlyText: Boolean, legalText: String?): TermsAndConditionsFragment =
        TermsAndConditionsFragment().putArguments(
            "FLG_ONLY_TEXT" to flgOnlyText,
            "LEGAL_TEXT" to legalText
        )
  }

  private fun showTermsDialog() {
    // The HTML markup is stripped to plain text, and a null legalText gives an empty body.
    ContactIntents.showHtmlDialog(
        requireContext(),
        "",
        requireContext().resources.getString(R.string.interactioncheck_terms_menu_title),
        Html.fromHtml(legalText ?: "").toString()
    ) {
      // Messages the helper passes back are shown as a short toast.
      Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
    }
  }

  private fun accept() {
    notifyResult(true)
    dismiss()
  }

  private fun decline() {
    notifyResult(false)
    dismiss()
  }

  // callback chain order is parentFragment > targetFragment > activity
  private fun getCallback(): Callback? =
      (parentFragment as? Callback)
          ?: (targetFragment as? Callback)
          ?: (activity as? Callback)

  private fun notifyResult(accepted: Boolean) {
    // Callers only ever hear of acceptance, and never in text-only mode.
    if (flgOnlyText) return
    if (accepted) {
      getCallback()?.onTermsAndConditionsAccepted()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
      // The toolbar appears only when this is shown as a dialog, and its navigation icon declines.
      setVisibleOrGone(showsDialog)
      setNavigationOnClickListener { decline() }
    }

    requireView().findViewById<AppCompatTextView>(ViewIds.accept_button).apply {
      // In text-only mode the button is gone, so its listener can't fire.
      visibility = if (flgOnlyText) View.GONE else View.VISIBLE
      setOnClickListener { accept() }
    }

    requireView().findViewById<TextView>(ViewIds.terms_link).apply {
      setOnClickListener {
        showTermsDialog()
      }
    }

    // Without legal text the HTML view keeps its layout content. Images in the HTML load through
    // an image getter tied to the same view.
    legalText?.let {
      requireView().findViewById<HtmlTextView>(ViewIds.html_text).apply {
        setHtml(it, HtmlHttpImageGetter(requireView().findViewById(ViewIds.html_text)))
      }
    }

    themer.applyTextStyle(requireView().findViewById(ViewIds.accept_button))
  }

  /**
   * Back or an outside tap counts as a decline, which notifies no one.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    notifyResult(false)
  }
}
