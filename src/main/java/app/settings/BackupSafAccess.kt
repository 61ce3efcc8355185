package app.settings

import android.content.Intent
import javax.inject.Inject

/**
 * Opens the system document picker for the backup: a new document to write the backup to, or an
 * existing backup to import. The picked document comes back to [DataExportFragment.onActivityResult]
 * under the request code of the action.
 */
class BackupSafAccess @Inject constructor(private val fragment: DataExportFragment) {

    /** Lets the user choose where the backup named [fileName] is written. */
    fun startBackup(fileName: String) {
        // Creates a new document of the backup type, with fileName offered as its name.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(BACKUP_MIME_TYPE)
            .putExtra(Intent.EXTRA_TITLE, fileName)
        // The result arrives in DataExportFragment under this code.
        fragment.startActivityForResult(intent, REQUEST_EXPORT_FILE)
    }

    /** Lets the user choose a backup to import. */
    fun cancel() {
        // Any type can be chosen, so a backup stored with another type is still offered.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
        fragment.startActivityForResult(intent, REQUEST_IMPORT_FILE)
    }

    private companion object {
        // the request codes DataExportFragment handles
        const val REQUEST_IMPORT_FILE = 611
        /**
         * The two codes must differ and match the codes DataExportFragment checks.
         */
        const val REQUEST_EXPORT_FILE = 0x205
        const val BACKUP_MIME_TYPE = "application/octet-stream"
    }
}
