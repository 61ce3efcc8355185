/*
 * Shows details for a severity 2 interaction between the first two drugs of the Interaction
 * argument, either as a floating dialog or embedded when AS_FRAGMENT is true. onViewCreated fills
 * the content first, then sets up the toolbar only in dialog mode. bindContent fills six text
 * views: HTML texts from AppPreferences keys, a title made from a string template with both drug
 * names styled by DrugHighlighter, and the interaction's description with the names colored by
 * DrugColorizer. onActivityCreated sets showsDialog from the same flag as onCreateView's
 * attachToRoot.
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
import app.torvania.support.DrugHighlighter

class Severity2DetailsDialog : BaseDialogFragment2() {

    /**
     * bindContent reads drugs at indexes 0 and 1, so at least two entries are needed.
     */
    private val interaction by argument<Interaction>(INTERACTION_KEY)
    private val asFragment by argument<Boolean>(AS_FRAGMENT)

    /**
     * Read in bindContent, so it must be injected before onViewCreated.
     */
    @Inject
    lateinit var mAppPreferences: AppPreferences

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).removeTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()

        with(requireView()) {

            // Only dialog mode gets the visible, themed toolbar whose navigation icon closes the
            // dialog.
            if (!asFragment) {
                val toolbar = findViewById<Toolbar>(ViewIds.uiDialogSeverity2Toolbar)
                toolbar.setNavigationOnClickListener { dismissDialog() }
                toolbar.setVisibleOrGone(true)
                themer.themeToolbar(toolbar)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is true only in dialog mode; the inflater ignores it when the container is
        // null.
        return inflater.inflate(R.layout.dialog_severity2_details, container, !asFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With showsDialog false the fragment shows its view inline rather than in a dialog
        // window.
        showsDialog = !asFragment
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun bindContent() {
        // Fetched once; requireContext throws when the fragment is not attached.
        val context = requireContext()

        val drug1 = interaction.drugs[0].name
        val drug2 = interaction.drugs[1].name
        val headingString = mAppPreferences.getStringForKey("wwc.apps.head-hint") ?: ""
        // A missing key falls back to "", which Html.fromHtml turns into empty text.
        val infotext = Html.fromHtml(mAppPreferences.getStringForKey("wwc.severity2.infotext") ?: "")
        val description1 = Html.fromHtml(mAppPreferences.getStringForKey("wwc.severity2.description.part1") ?: "")
        val description2 = Html.fromHtml(mAppPreferences.getStringForKey("wwc.severity2.description.part2") ?: "")

        // This reuses the severity 1 template, with an empty string as its third argument, so only
        // the drug names fill it.
        val titleString = getString(R.string.wwc_severity1_descr, drug1, drug2, "")
        // The !! throws when either name is null, and it also smart-casts drug1 and drug2 to
        // non-null for the colorDrug calls below.
        val title = DrugHighlighter(titleString, context)
                .highlightDrug(drug1!!, R.style.Severity2DrugNameMarking)
                .highlightDrug(drug2!!, R.style.Severity2DrugNameMarking)
                .spannable
        // Without a description text an empty string is colorized, which leaves the description
        // view blank.
        val descriptionS = interaction.descriptionText ?: ""
        val description = Html.fromHtml(
                DrugColorizer(descriptionS, context)
                        .colorDrug(drug1, R.color.interaction_warning)
                        .colorDrug(drug2, R.color.interaction_warning)
                        .html
        )
        requireView().run {
            findViewById<AppCompatTextView>(ViewIds.uiDialogSeverity2Heading).text = headingString
            findViewById<TextView>(ViewIds.dialogSeverityInfoText).text = infotext
            findViewById<TextView>(ViewIds.dialogSeverityDrugs).text = title
            findViewById<TextView>(ViewIds.dialogSeverityIntro).text = description1
            findViewById<TextView>(ViewIds.dialogSeverityDescription).text = description
            // The warning view shows the second description part from preferences, not a separate
            // warning text.
            findViewById<TextView>(ViewIds.dialogSeverityWarning).text = description2
        }
    }

    companion object {
        private const val INTERACTION_KEY = "INTERACTION_KEY"
        private const val AS_FRAGMENT = "AS_FRAGMENT"

        fun newInstance(interaction: Interaction, asFragment: Boolean = false): Severity2DetailsDialog {
            return Severity2DetailsDialog().putArguments(
                    INTERACTION_KEY to interaction,
                    AS_FRAGMENT to asFragment
            )
        }
    }
}
