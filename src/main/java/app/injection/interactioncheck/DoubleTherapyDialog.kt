/*
 * Shows the details of a duplicate therapy between two drugs, either as a full-screen transparent
 * dialog or embedded as a plain fragment, depending on the asFragment argument. newInstance stores
 * the treatment and that flag. onCreate turns dialog mode on or off from the flag, and
 * onViewCreated fills the texts from preference strings and the two drug names. The visibility of
 * the container and the full-screen window setup depend on the same flag.
 */
package app.injection.interactioncheck

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.torvania.support.AppPreferences
import app.torvania.support.DrugHighlighter
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.helpers.removeTitle
import app.ui.helpers.setVisibleOrGone
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.DuplicateTreatment
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import javax.inject.Inject

class DoubleTherapyDialog : BaseDialogFragment() {

    @Inject
    lateinit var mAppPreferences: AppPreferences

    private val treatment by optionalFragmentArgument<DuplicateTreatment>(TREATMENT_KEY)
    private val asFragment by optionalFragmentArgument<Boolean>(AS_FRAGMENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to be set in onCreate, before any dialog is created. With asFragment true no
        // dialog is made, and the view is hosted like any fragment.
        showsDialog = !asFragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).removeTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_double_therapy_details, container, !asFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTreatmentDetails()

        // The container is shown only in embedded mode and hidden in dialog mode.
        view.findViewById<LinearLayout>(ViewIds.ll_container).setVisibleOrGone(asFragment)
        view.findViewById<ImageView>(ViewIds.iv_close).setOnClickListener { dismissDialog() }
    }

    override fun onStart() {
        super.onStart()

        // dialog is null in embedded mode, so only dialog mode gets the full-screen size and the
        // transparent window background.
        dialog?.window?.apply {
            setLayout(
                    MATCH_PARENT,
                    MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Expects the treatment to hold at least two drugs with non-null names; index 1 and the !!
     * checks throw otherwise.
     */
    private fun bindTreatmentDetails() {
        val firstDrugName = treatment.drugs[0].name
        val secondDrugName = treatment.drugs[1].name

        // A missing preference key falls back to an empty string, so the matching view shows no
        // text instead of failing.
        @Suppress("DEPRECATION") val head = Html.fromHtml(mAppPreferences.getStringForKey("wwc.apps.head-hint")
                ?: "")
        @Suppress("DEPRECATION") val intro = Html.fromHtml(mAppPreferences.getStringForKey("wwc.double_therapie.intro")
                ?: "")
        @Suppress("DEPRECATION") val explanation = Html.fromHtml(mAppPreferences.getStringForKey("wwc.double_therapie.explanation")
                ?: "")

        // Formats both names into the title string, then applies the Severity2DrugNameMarking
        // style to each name inside it, so names A and B yield a title in which A and B carry that
        // style.
        val interactionTitle = getString(
                R.string.wwc_duplicate_therapy,
                firstDrugName,
                secondDrugName).run {
            DrugHighlighter(this, requireContext())
                    .highlightDrug(firstDrugName!!, R.style.Severity2DrugNameMarking)
                    .highlightDrug(secondDrugName!!, R.style.Severity2DrugNameMarking)
                    .spannable
        }
        val warning = mAppPreferences.getStringForKey("wwc.warning").orEmpty()

        // view is non-null here because this runs from onViewCreated. The drug-name views receive
        // the intro and the highlighted title, and tv_warning receives the explanation.
        view!!.apply {
            findViewById<TextView>(ViewIds.tv_title).text = head
            findViewById<TextView>(ViewIds.tv_first_drug_name).text = intro
            findViewById<TextView>(ViewIds.tv_second_drug_name).text = interactionTitle
            findViewById<TextView>(ViewIds.tv_warning).text = explanation
            findViewById<TextView>(ViewIds.tv_warning_summary).text = warning
        }
    }

    companion object {

        private const val TREATMENT_KEY = "TREATMENT_KEY"
        private const val AS_FRAGMENT = "AS_FRAGMENT"

        fun newInstance(treatment: DuplicateTreatment, asFragment: Boolean = false) =
                DoubleTherapyDialog().putArguments(
                        TREATMENT_KEY to treatment,
                        AS_FRAGMENT to asFragment
                )
    }
}
