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
 * Writes the encrypted backup (database, user data and images), protected by the password, to the
 * document the user picked.
 */
class BackupDataUseCase @Inject constructor(
    private val dbBackupManager: DbBackupManager,
    @ForApplication private val context: Context
) : IoMainCompletable2<String, Uri> {

    override fun unscheduledStream(password: String, uri: Uri): Completable = Completable.fromAction {
        // openOutputStream may return null. That becomes a FileNotFoundException, so the
        // Completable fails with an error instead of crashing.
        val output = context.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException("Cannot write to $uri")
        // use closes the stream even when the export throws.
        output.use { dbBackupManager.exportBackup(it, password) }
    }
}
