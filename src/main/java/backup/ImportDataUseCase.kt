package backup

import android.content.Context
import android.net.Uri
import io.reactivex.Completable
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable2
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager
import java.io.FileNotFoundException
import javax.inject.Inject

/**
 * Restores database, user data and images from the encrypted backup document the user picked,
 * decrypting it with the password.
 */
class ImportDataUseCase @Inject constructor(
    private val dbBackupManager: DbBackupManager,
    @ForApplication private val context: Context
) : IoMainCompletable2<String, Uri> {

    override fun unscheduledStream(password: String, uri: Uri): Completable = Completable.fromAction {
        // openInputStream may return null. That becomes a FileNotFoundException, so the
        // Completable fails with an error instead of crashing.
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot read $uri")
        // use closes the stream even when the import throws.
        input.use { dbBackupManager.importBackup(it, password) }
    }
}
