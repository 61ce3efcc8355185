/*
 * Keeps the pharmacy list as a JSON file in a cache directory and guards each file access with the
 * injected read/write lock. Reads can overlap, but a write shuts them out. A write goes to a temp
 * file first, and the temp file is then rotated into place, with the previous data kept as a
 * backup.
 */
package app.di.storage

import com.squareup.moshi.JsonAdapter
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheFile
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheLock
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStorageData
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStoragePharmacy
import java.io.File
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject
import kotlin.concurrent.read
import kotlin.concurrent.write
import okio.BufferedSource

@ApplicationScope
class CachePharmacyStorage @Inject constructor(
	@param:LocalStoragePharmaciesCacheFile private val cacheDirectory: File,
	private val localStorageAdapter: JsonAdapter<LocalStorageData>,
	@param:LocalStoragePharmaciesCacheLock private val reentrantReadWriteLock: ReentrantReadWriteLock,
	private val fileChecker: FileChecker,
	private val okioBufferedSourceProvider: OkioSourceProvider
) {

	companion object {
		private const val PHARMACY_DATA_CACHE_FILE_NAME = "local_pharmacies_search.json"
		private const val PHARMACY_BACKUP_DATA_CACHE_FILE_NAME = "local_pharmacies_search.json.backup"
		private const val TEMP_FILE_NAME_SUFFIX = ".tmp"
	}

	init {
		// Creates the directory and any missing parents when the instance is built.
		if (fileChecker.exists(cacheDirectory).not()) cacheDirectory.mkdirs()
	}

	private val file: File = File(cacheDirectory, PHARMACY_DATA_CACHE_FILE_NAME)

	private val backupFile: File = File(cacheDirectory, PHARMACY_BACKUP_DATA_CACHE_FILE_NAME)

	private val openSource: BufferedSource get() = okioBufferedSourceProvider.openSource(file)

	private val fileExists: Boolean get() = fileChecker.exists(file)

	/**
	 * The name comes from the current time in milliseconds, so 42 gives "42.tmp".
	 */
	private fun newTempFile(): File = File(
		cacheDirectory,
		System.currentTimeMillis().toString() + TEMP_FILE_NAME_SUFFIX
	)

	/**
	 * A missing file gives an empty list without parsing. The existence check and the parse each
	 * take the read lock separately.
	 */
	fun readPharmacies(): List<LocalStoragePharmacy> =
		if (reentrantReadWriteLock.read { fileExists }) reentrantReadWriteLock.read { localStorageAdapter.fromJson(openSource)?.pharmacies ?: emptyList() } else emptyList()

	/**
	 * Parses the whole file only to test for at least one entry.
	 */
	fun hasPharmacies(): Boolean = reentrantReadWriteLock.read { fileExists } && readPharmacies().isNotEmpty()

	fun writePharmacies(data: LocalStorageData): Boolean {
		try {
			reentrantReadWriteLock.write {
				val tempFile = this.newTempFile()

				tempFile.bufferedWriter().use { it.write(localStorageAdapter.toJson(data)) }

				val backupTempFile = File(cacheDirectory, "backup_" + tempFile.name)
				// The current file moves aside as "backup_" plus the temp name, the new data takes
				// its place, and the old data becomes backupFile. renameTo signals failure by
				// returning false, not by throwing.
				file.renameTo(backupTempFile)
				tempFile.renameTo(this.file)
				backupTempFile.renameTo(this.backupFile)

				// Removes the temp file only if its rename did not move it.
				tempFile.delete()
				backupTempFile.delete()
			}
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			// Always reports what is stored now, even if writing failed
			return hasPharmacies()
		}
	}

	/**
	 * File.lastModified returns 0 when the file does not exist.
	 */
	fun lastModified(): Long = reentrantReadWriteLock.read { file.lastModified() }

}
