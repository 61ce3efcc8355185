package storageaccess

import android.content.Intent
import app.kiosk.debug.DebugKioskFragment
import javax.inject.Inject

/**
 * Opens the system document picker for an issue archive to import into the kiosk; the picked
 * document comes back to [DebugKioskFragment.onActivityResult] under [REQUEST_PICK_ISSUE].
 */
class ElixierSafAccess @Inject constructor(private val fragment: DebugKioskFragment) {

    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
        fragment.startActivityForResult(intent, REQUEST_PICK_ISSUE)
    }

    private companion object {
        /** The request code DebugKioskFragment copies the picked archive for. */
        const val REQUEST_PICK_ISSUE = 159
    }
}
