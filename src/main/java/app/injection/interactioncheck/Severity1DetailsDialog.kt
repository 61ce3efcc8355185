/*
 * Shows details for a severity 1 interaction between the first two drugs of the Interaction
 * argument, either as a floating dialog or embedded as a plain fragment, depending on AS_FRAGMENT.
 * onCreateView inflates the layout, and onViewCreated sets up the toolbar only in dialog mode,
 * then calls bindContent to fill five text views. Texts come from keys in the injected
 * AppPreferences and from string resources. When the interaction has its own description text,
 * both drug names are colored in that HTML. Otherwise a resource template is filled with the drug
 * names and a preference text. onActivityCreated sets showsDialog from the same flag.
 */
package app.injection.interactioncheck

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.Interaction
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import app.ui.ext.optionalFromArguments as argument
import app.ui.ext.putArguments
import app.ui.helpers.removeTitle
import javax.inject.Inject
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.torvania.support.AppPreferences
import app.torvania.support.DrugColorizer

class Severity1DetailsDialog : BaseDialogFragment2() {

    /**
     * bindContent reads indexes 0 and 1 of its drugs, so it needs at least two entries.
     */
    private val interaction by argument<Interaction>(INTERACTION_KEY)
    /**
     * True means the screen is embedded as an ordinary fragment, without the toolbar or a dialog
     * window.
     */
    private val asFragment by argument<Boolean>(AS_FRAGMENT)

    /**
     * Must be injected before onViewCreated runs, because bindContent reads it and a lateinit
     * property throws when it is unset.
     */
    @Inject
    lateinit var mAppPreferences: AppPreferences

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).removeTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The third argument is attachToRoot, true in dialog mode; with a null container the
        // inflater ignores it.
        return inflater.inflate(R.layout.dialog_severity1_details, container, !asFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            // In embedded mode the toolbar keeps whatever visibility the layout declares, and it
            // has no close handler.
            if (!asFragment) {
                val toolbar = findViewById<Toolbar>(ViewIds.uiDialogSeverity1Toolbar)
                toolbar.setNavigationOnClickListener { dismissDialog() }
                toolbar.setVisibleOrGone(true)
                themer.themeToolbar(toolbar)
            }
        }

        bindContent()
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // False turns off the dialog window, so the view is shown like a regular fragment.
        showsDialog = !asFragment
    }

    private fun bindContent() {
        val drug1 = interaction.drugs[0].name
        val drug2 = interaction.drugs[1].name
        // A missing preference key falls back to "", so the view shows empty text instead of
        // "null".
        val headingString = mAppPreferences.getStringForKey("wwc.apps.head-hint") ?: ""
        val warning = mAppPreferences.getStringForKey("wwc.warning") ?: ""
        val drugs = getString(R.string.wwc_severity1_drugs, drug1, drug2)
        val infotext = mAppPreferences.getStringForKey("wwc.severity1.infotext") ?: ""
        val descriptionText = interaction.descriptionText
        // Two cases: given a description text, it is rendered as HTML with both drug names in
        // severity_text color; with none, the wwc_severity1_descr template takes drug1, drug2 and
        // the wwc.severity1.description preference.
        val description = if (descriptionText != null) {
            // The !! throws when either drug name is null, but only in this branch; the else
            // branch passes the names on as they are.
            val html = DrugColorizer(descriptionText, requireContext())
                .colorDrug(drug1!!, R.color.severity_text)
                .colorDrug(drug2!!, R.color.severity_text)
                .html
            Html.fromHtml(html)
        } else {
            // Unlike the other preference reads, this one has no "" fallback, so a missing key is
            // passed to the format as null.
            getString(
                R.string.wwc_severity1_descr,
                drug1, drug2,
                mAppPreferences.getStringForKey("wwc.severity1.description")
            )
        }

        requireView().run {
            findViewById<AppCompatTextView>(ViewIds.uiDialogSeverity1Heading).text = headingString
            findViewById<TextView>(ViewIds.dialogSeverityWarning).text = warning
            findViewById<TextView>(ViewIds.dialogSeverityDrugs).text = drugs
            findViewById<TextView>(ViewIds.dialogSeverityInfoText).text = infotext
            findViewById<TextView>(ViewIds.dialogSeverityDescription).text = description
        }
    }

    companion object {

        private const val INTERACTION_KEY = "INTERACTION_KEY"
        private const val AS_FRAGMENT = "AS_FRAGMENT"

        fun newInstance(interaction: Interaction, asFragment: Boolean = false): Severity1DetailsDialog {
            return Severity1DetailsDialog().putArguments(
                    INTERACTION_KEY to interaction,
                    AS_FRAGMENT to asFragment
            )
        }
    }
}
