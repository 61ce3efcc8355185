/*
 * Exports and imports a password-protected backup of the database, the stored user JSON and the
 * image directory. Export asks DbManager for a backup database file, adds the user file, zips them
 * with the images and encrypts the zip into the stream. Import reverses this and then publishes
 * true on the import event bus. Both stage their work under a millisecond timestamp in the app
 * files directory and remove those temporary files in finally.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import android.content.Context

import norlator.mobile.wub.de.apothekeelixier.dagger.ImportEvent
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import app.files.DirectoryMover
import io.reactivex.processors.PublishProcessor
import app.torvania.support.AppPaths
import app.torvania.support.Logger
import app.di4.UserStorage

import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InvalidObjectException
import java.io.OutputStream

import javax.inject.Inject

class DbBackupManager @Inject constructor(
        @ForActivity private val activityContext: Context,
        private val mDbBackuper: DbManager,
        private val mUserPersistance: UserStorage,
        @ImportEvent private val mImportEventBus: PublishProcessor<Boolean>,
        private val fileEncrypter: FileEncrypter,
        private val zipper: Zipper
) {

    /**
     * Exceptions are logged and swallowed, so callers get no signal that the reset failed.
     */
    fun resetApplication() {
        try {
            mDbBackuper.resetDatabase()
        } catch (ex: Exception) {
            Logger.verboseWithException("Exception during application reset ", ex)
        }
    }

    fun melreRel() {
        try {
            mDbBackuper.resetLocalData()
        } catch (ex: Exception) {
            Logger.verboseWithException("Exception during changing pharmacy", ex)
        }
    }

    /**
     * An empty password throws before any file is touched; a timestamp of 1234 stages into 1234.d
     * and 1234.zip in the files directory.
     */
    fun exportBackup(dst: OutputStream, password: String) {
        checkPassword(password)
        val time = System.currentTimeMillis().toString()
        try {
            val tempZipBase = File(activityContext.filesDir, "$time.d").apply {
                mkdir()
            }
            moveDatabaseOut(File(tempZipBase, "_DB_BACKUP"))
            writeUserFile(File(tempZipBase, "_USER"))
            val zipFile = File(activityContext.filesDir, "$time.zip")
            zipBackup(tempZipBase, zipFile)
            encryptToStream(zipFile, dst, password)
        } finally {
            deleteTempFiles(time)
        }
    }

    /**
     * The user file is read before images and database are restored, and the event is sent only
     * after every step succeeds; any failure skips the event but still cleans up.
     */
    fun importBackup(input: InputStream, password: String) {
        checkPassword(password)
        val time = System.currentTimeMillis().toString()
        try {
            val tempZipFile = File(activityContext.filesDir, "$time.zip")
            decryptToFile(input, tempZipFile, password)
            val outputDir = File(activityContext.filesDir, "$time.d").apply {
                mkdir()
            }
            val unzippedFiles = unzipVerified(tempZipFile, outputDir)
            readUserFile(File(outputDir, "_USER"))
            restoreFiles(unzippedFiles)
            restoreDatabase(File(outputDir, "_DB_BACKUP"))
            mImportEventBus.onNext(true)
        } finally {
            deleteTempFiles(time)
        }
    }

    private fun zipBackup(parentDir: File, toZipFile: File) {
        // listFiles returns null for a missing image directory, so orEmpty lets the backup proceed
        // without images; the isFile filter drops subdirectories.
        val filesToZip = (
                listOf(File(parentDir, "_DB_BACKUP"),
                        File(parentDir, "_USER")) + AppPaths.imageDirectory.listFiles().orEmpty()
                )
                .filter(File::isFile)
                .toTypedArray()

        zipper.compress(toZipFile, *filesToZip)
    }

    private fun unzipVerified(zipFile: File, outDir: File): List<File> {
        // The digest is checked before extraction, so a zip that fails it writes nothing into
        // outDir.
        if (!zipper.checkDigest(zipFile)) {
            throw InvalidObjectException("Checksum failed on zip - check password correctness")
        }
        return zipper.extract(zipFile, outDir)
    }

    private fun restoreDatabase(databaseFile: File) {
        mDbBackuper.restoreFromFile(databaseFile)
    }

    private fun readUserFile(userFile: File) {
        FileReader(userFile).use { reader ->
            mUserPersistance.userJson = reader.readText()
        }
    }

    private fun restoreFiles(unzippedFiles: List<File>) {
        DirectoryMover.prepareDirectory(AppPaths.imageDirectory)
        for (file in unzippedFiles) {
            // The database and user entries are restored separately; every other regular file is
            // treated as an image and moved into the image directory.
            if (file.isDirectory || file.name == "_USER" || file.name == "_DB_BACKUP") {
                continue
            }
            DirectoryMover.moveToDirectory(file, AppPaths.imageDirectory)
        }
    }

    /**
     * When no user JSON is stored, the literal text null is written, and import later stores that
     * text back as userJson.
     */
    private fun writeUserFile(userFile: File) {
        BufferedWriter(FileWriter(userFile)).use { writer ->
            writer.write(mUserPersistance.userJson ?: "null")
        }
    }

    private fun deleteTempFiles(timeStamp: String) {
        File(activityContext.filesDir, "$timeStamp.zip").deleteRecursively()
        File(activityContext.filesDir, "$timeStamp.d").deleteRecursively()
    }

    private fun moveDatabaseOut(databaseFile: File) {
        val dbFile = mDbBackuper.createBackupFile()
        // renameTo reports failure by returning false rather than throwing, so it is turned into
        // an IOException here and the export stops before zipping.
        if (!dbFile.renameTo(databaseFile)) {
            throw IOException("Failed to move database out of db dir - possibly still open")
        }
    }

    private fun encryptToStream(zipIn: File, out: OutputStream, password: String) {
        // usePlainCopy is a compile-time false, so the encrypting branch is the one taken.
        if (Companion.usePlainCopy) {
            zipIn.inputStream().copyTo(out)
        } else {
            fileEncrypter.encryptFile(password, zipIn, out)
        }
    }

    private fun decryptToFile(input: InputStream, outputZip: File, password: String) {
        if (Companion.usePlainCopy) {
            input.copyTo(outputZip.outputStream())
        } else {
            fileEncrypter.decryptFile(password, input, outputZip)
        }
    }

    private fun checkPassword(password: String) {
        if (password.isEmpty())
            throw IllegalStateException("No password was given")
    }

    companion object {
        // When set, backups are copied without encryption
        private const val usePlainCopy = false
    }
}
