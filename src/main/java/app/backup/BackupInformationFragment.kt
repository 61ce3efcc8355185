package app.backup

import android.os.Bundle
import android.view.View
import app.torvania.support.AppPaths
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import kotlinx.android.synthetic.main.fragment_backup_information.*

class BackupInformationFragment :
    BaseDialogFragment2(R.layout.fragment_backup_information) {

    companion object {
        fun create(

        ) = BackupInformationFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vorbereitungstext.text =
            getString(
                R.string.backup_information_description,
                if (AppPaths.instance.isAvo) N(R.string.backup_information_avo_name) else N(
                    de.wortundbildverlag.mobil.torvania.R.string.app_name
                )
            )
        backup_information_toolbar.setNavigationOnClickListener(::onBackClicked)
        ok_button.setOnClickListener(::onConfirmClicked)
        buttonStyler().applyTo(ok_button)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
    }

}
