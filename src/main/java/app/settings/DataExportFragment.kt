/*
 * Drives a settings screen where the user enters a password and file name, then backs up, exports
 * or imports app data. The view's buttons and password validator feed an ImportExportViewModel,
 * whose LiveData streams enable the buttons, toggle a loading overlay, show toasts and open a
 * migration dialog. File pick results come back through onActivityResult and are routed by request
 * code: export goes straight to the view model, while import first asks for a password through a
 * dialog whose subscription is held until replaced or the fragment is destroyed.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.backup.BackupInformationDialogLauncher
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.validation.InputFieldValidator
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.MigrationProgressFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

/**
 * Request codes must differ so that handleFileResult picks exactly one branch; 611 and 0x205 (517)
 * do.
 */
private const val REQUEST_IMPORT_FILE = 611
private const val REQUEST_EXPORT_FILE = 0x205

class DataExportFragment :
    BaseFragment(R.layout.fragment_settings_export) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var importDataPasswordScreen: ImportPasswordDialog

    @Inject
    lateinit var backupInformationScreen: BackupInformationDialogLauncher

    @Inject
    lateinit var backupSAFAccess: BackupSafAccess

    /**
     * Assigned only in onViewCreated, so handleFileResult and requestImportPassword depend on the
     * view having been created first.
     */
    private lateinit var viewModel: ImportExportViewModel

    /**
     * Subscription to the import password dialog. It is replaced each time an import file has been picked.
     */
    private var subscription: Disposable = Disposables.empty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered on the fresh view model before the field is set; they only use
        // the passed instance, so this order is harmless.
        val vm = ViewModelProvider(this, factory).get(ImportExportViewModel::class.java)
            .also { viewModelObserver(it) }

        viewModel = vm

        val passwordField =
            requireView().findViewById<ExtendedInputLayout>(ViewIds.uiDataExportPasswordInput)

        val passwordLabelTextView = requireView().findViewById<TextView>(ViewIds.password_error_text)

        // Each validation result from the password field is forwarded to the view model's
        // verification listener.
        InputFieldValidator(
            passwordField,
            passwordLabelTextView
        ) { viewModel.verificationListener.callback(it) }

        val btnImport = requireView().findViewById<AppCompatTextView>(ViewIds.uiDataExportButton)

        val btnCancel = requireView().findViewById<AppCompatTextView>(ViewIds.uiDataImportButton)

        btnImport.setOnClickListener {
            onExportClicked(
                it
            )
        }
        btnCancel.setOnClickListener {
            onCancelClicked(
                it
            )
        }

        viewStyler().themeButtons(btnImport, btnCancel)

        viewStyler().themeInputLayout(passwordField)
    }

    /**
     * The getter builds a new lambda on each access. Observers are bound to viewLifecycleOwner, so
     * they stop when the view is destroyed, and each looks up its view at delivery time.
     */
    private val viewModelObserver: (ImportExportViewModel) -> Unit
        get() = { vm ->
            vm.canSubmit.observe(viewLifecycleOwner) {
                requireView().findViewById<AppCompatTextView>(ViewIds.uiDataExportButton).isEnabled = it
            }

            vm.isNotWorking.observe(viewLifecycleOwner) {
                requireView().findViewById<AppCompatTextView>(ViewIds.uiDataImportButton).isEnabled = it
            }

            vm.workBeingDone.observe(viewLifecycleOwner) {
                requireView().findViewById<LoadingLayout>(ViewIds.uiDataExportLoading)
                    .setLoadingVisible(it)
            }
            vm.messageResId.observe(viewLifecycleOwner) {
                dismissAndShowMessage(it)
            }
            vm.errorEvent.observe(viewLifecycleOwner) {
                // errorEvent pairs a throwable, whose stack trace is printed, with a string
                // resource shown to the user.
                it.first.printStackTrace()
                showToast(it.second)
            }

            vm.restartRequired.observe(viewLifecycleOwner) {
                // Only a true value opens the dialog; false is ignored.
                if (it) {
                    showMigrationDialog()
                }
            }
        }

    private fun startBackupFlow() {
        // The backup only starts once the information screen invokes this callback; a null file
        // name becomes an empty string.
        backupInformationScreen.showBackupInformation {
            tracker().logExport()
            val filename = requireView().findViewById<ExtendedInputLayout>(ViewIds.uiDataExportFileName).text
            backupSAFAccess.startBackup(
                filename?.toString().orEmpty()
            )
        }
    }

    private fun dismissAndShowMessage(@StringRes msgRes: Int) {
        hideKeyboardFromFragment()
        showToast(msgRes)
    }

    private fun getPasswordText(): String =
        requireView().findViewById<ExtendedInputLayout>(ViewIds.uiDataExportPasswordInput).text.toString()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks are dropped here and never reach the view model.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // A result without a Uri is passed on as Uri.EMPTY, so handleFileResult always receives a
        // non-null value.
        val fileUri = data?.data ?: Uri.EMPTY

        handleFileResult(requestCode, fileUri)
    }

    private fun handleFileResult(
        requestCode: Int,
        fileUri: Uri
    ) {
        // Any other request code falls through with no action.
        when (requestCode) {
            // The password is read from the field when the result arrives, not when the picker was
            // opened.
            REQUEST_EXPORT_FILE -> viewModel.exportData(getPasswordText(), fileUri)
            REQUEST_IMPORT_FILE -> requestImportPassword(fileUri)
        }
    }

    private fun onExportClicked(view: View) {
        startBackupFlow()
    }

    private fun onCancelClicked(view: View) {
        cancelExport()
    }

    private fun cancelExport() {
        tracker().logImport()
        backupSAFAccess.cancel()
    }

    private fun requestImportPassword(fileUri: Uri) {
        // Disposing the previous subscription keeps at most one password dialog subscription
        // alive; picking two files in a row leaves only the latest.
        subscription.dispose()

        subscription = importDataPasswordScreen.showPasswordDialog {
            viewModel.importData(it, fileUri)
        }
    }

    private fun showMigrationDialog() {
        MigrationProgressFragment.newInstance(
            getString(R.string.migration_dialog_msg),
            getString(R.string.migration_dialog_no_network)
        )
            .show(fragmentManager!!, MigrationProgressFragment::class.java.simpleName)
    }

    private fun showToast(@StringRes res: Int) {
        // With no attached activity, no toast is shown.
        activity?.apply {
            Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the last password dialog subscription along with the fragment.
        subscription.dispose()
    }
}
