/*
 * Dialog fragment that explains backups, with its layout passed to the base class. onViewCreated
 * fills the description with a name chosen by AppPaths.isAvo: the dedicated name string when it is
 * true, otherwise app_name. Toolbar navigation and the OK button both only dismiss the dialog. The
 * file-level extension properties look up their views through requireView() on every access, so
 * they work only while the view exists and throw outside that window.
 */
package app.backup

import android.os.Bundle
import android.view.View
import app.torvania.support.AppPaths
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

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
                if (AppPaths.isAvo) getString(R.string.backup_information_avo_name) else getString(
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

private val BackupInformationFragment.backup_information_toolbar get() = requireView().findViewById<Toolbar>(R.id.backup_information_toolbar)
private val BackupInformationFragment.ok_button get() = requireView().findViewById<AppCompatTextView>(R.id.ok_button)
private val BackupInformationFragment.vorbereitungstext get() = requireView().findViewById<TextView>(R.id.vorbereitungstext)
