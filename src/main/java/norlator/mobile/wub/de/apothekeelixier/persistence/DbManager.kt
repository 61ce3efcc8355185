/*
 * Manages a separate backup database alongside the @CyvoVik connection source and moves rows
 * between the two for reset, export and restore. Each clear or copy runs inside a transaction on
 * the backup connection that wraps one on the @CyvoVik connection. The backup connection is closed
 * in finally. Every table operation walks DatabaseHelper.tables in order.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import android.content.Context

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.BackupDb
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.BackupDbName
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik
import issues.IssueDescriptorRepository
import app.di.prefs.PharmacyRepository
import app.torvania.support.AppPreferences

import java.io.File
import java.io.IOException

import javax.inject.Inject
import javax.inject.Provider

import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.support.ConnectionSource

class DbManager @Inject constructor(
        @ForApplication private val appContext: Context,
        @CyvoVik val mCyvoVikConSource: ConnectionSource,
        @BackupDb private val mBackupDbConSourceProvider: Provider<ConnectionSource>,
        @BackupDbName private val mBackupDbName: String,
        private val mAppPreferences: AppPreferences,
        private val pharmacyRepository: PharmacyRepository,
        private val issueDescriptorRepository: IssueDescriptorRepository
) {

    fun resetDatabase() {
        appContext.deleteDatabase(mBackupDbName)
        mAppPreferences.clear()
        pharmacyRepository.clear()
        issueDescriptorRepository.clear()
        appContext.getDatabasePath(mBackupDbName).parentFile.mkdirs()
        val backupDb = mBackupDbConSourceProvider.get()
        try {
            TransactionManager.callInTransaction(backupDb) {
                TransactionManager.callInTransaction(mCyvoVikConSource) {
                    clearTables(mCyvoVikConSource)
                    null
                }
            }
        } finally {
            backupDb.close()
        }
    }

    fun resetLocalData() {
        appContext.deleteDatabase(mBackupDbName)
        pharmacyRepository.clear()
        issueDescriptorRepository.clear()
        appContext.getDatabasePath(mBackupDbName).parentFile.mkdirs()
    }

    fun createBackupFile(): File {
        // Any earlier backup file is deleted first. The returned path is used after finally has
        // closed the connection, and DbBackupManager relies on that when it renames the file.
        appContext.deleteDatabase(mBackupDbName)
        val backupDb = mBackupDbConSourceProvider.get()
        try {
            TransactionManager.callInTransaction(backupDb) {
                TransactionManager.callInTransaction(mCyvoVikConSource) {
                    clearTables(backupDb)
                    copyTables(mCyvoVikConSource, backupDb)
                    null
                }
            }
            return appContext.getDatabasePath(mBackupDbName)
        } finally {
            backupDb.close()
        }
    }

    fun restoreFromFile(dbFile: File) {
        appContext.deleteDatabase(mBackupDbName)
        val fileDir = appContext.getDatabasePath(mBackupDbName).apply { parentFile.mkdirs() }
        // The move happens before the backup connection is obtained; a false result throws
        // IOException before any @CyvoVik table is touched.
        if (!dbFile.renameTo(fileDir)) {
            throw IOException("Unable to move downladed backup to DB directory")
        }

        val backupDb = mBackupDbConSourceProvider.get()
        try {
            TransactionManager.callInTransaction(backupDb) {
                // If clearing or copying throws, the inner transaction rolls back and the @CyvoVik
                // tables keep their earlier rows.
                TransactionManager.callInTransaction(mCyvoVikConSource) {
                    clearTables(mCyvoVikConSource)
                    copyTables(backupDb, mCyvoVikConSource)
                    null
                }
            }
        } finally {
            backupDb.close()
        }
    }

    private fun clearTables(connection: ConnectionSource) {
        for (c in DatabaseHelper.tables) {
            clearTable(connection, c)
        }
    }

    private fun <T> clearTable(connection: ConnectionSource, tableClass: Class<T>) {
        DaoManager.createDao(connection, tableClass).deleteBuilder().delete()
    }

    private fun copyTables(source: ConnectionSource, destination: ConnectionSource) {
        for (c in DatabaseHelper.tables) {
            copyTable(source, destination, c)
        }
    }

    private fun <T> copyTable(source: ConnectionSource, destination: ConnectionSource, tableClass: Class<T>) {
        val srcDao = DaoManager.createDao(source, tableClass)
        val destDao = DaoManager.createDao(destination, tableClass)

        // The destination is emptied here as well, so copyTable works on its own even without
        // clearTables.
        destDao.deleteBuilder().delete()
        try {
            // Iterating the DAO opens a database cursor; closeLastIterator in finally releases it
            // even if an insert fails.
            for (drug in srcDao) {
                destDao.createOrUpdate(drug)
            }
        } finally {
            srcDao.closeLastIterator()
        }
    }
}
