/*
 * Dialog fragment that lists a drug's product family entries as single-choice rows and reports the
 * choice to a callback. newInstance stores the drug as a required fragment argument.
 * onCreateDialog then builds a styled dialog titled with the drug name, whose rows match
 * productFams by index. Clicks and cancels go to the first Callback found on the parent fragment,
 * the target fragment or the activity.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import dialogs.styledAlertDialog as styledDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import javax.inject.Inject

class DrugPackagesDialog : BaseDialogFragment(),
                           DialogInterface.OnClickListener {

    @Inject
    lateinit var pznFormatter: PznFormatter

    private val drug by requiredFragmentArgument<Drug>("DRUG_KEY")

    private fun createPackageAdapter(): ArrayAdapter<String> {
        val adapter = ArrayAdapter<String>(requireActivity(), android.R.layout.select_dialog_singlechoice)

        // Each row is the packaging, a newline, then the formatted pzn; a missing pzn is formatted
        // from an empty string.
        adapter.addAll(drug.details.productFams.map { product -> "%1\$s\n%2\$s".format(product.packaging, pznFormatter.formatPzn(product.pzn.orEmpty())) })
        return adapter
    }

    private fun findCallback(): Callback? {
        return (parentFragment as? Callback) ?: (targetFragment as? Callback) ?: (activity as? Callback)
    }

    override fun onCancel(dialog: DialogInterface) {
        findCallback()?.onCanceled()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the row index, valid because the rows were built in productFams order; an entry
        // without a pzn fires no callback.
        drug.details.productFams[which].pzn?.let { pzn -> findCallback()?.onDrugSelected(pzn) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().styledDialogBuilder()
        .setTitle(drug.name)
        .setAdapter(createPackageAdapter(), this)
        .create()

    companion object {
        fun newInstance(drug: Drug): DrugPackagesDialog {
            val dialog = DrugPackagesDialog()

            return dialog.putArguments("DRUG_KEY" to drug)
        }
    }

    interface Callback {

        fun onCanceled()

        fun onDrugSelected(pzn: String)
    }
}
