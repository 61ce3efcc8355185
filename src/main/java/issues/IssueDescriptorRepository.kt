package issues

import app.torvania.support.AppPreferences
import com.j256.ormlite.dao.Dao
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.sql.SQLException
import javax.inject.Inject
import javax.inject.Named

/**
 * The locally stored issue descriptors and the time the issue list was last updated.
 */
@ApplicationScope
class IssueDescriptorRepository @Inject constructor(
    private val issueDescriptorDao: Dao<IssueDescriptor, String>,
    private val appPreferences: AppPreferences,
    @Named("ISSUE_CACHE_EXP_TIME") private val cacheExpirationTime: Duration
) {

    /** All stored descriptors, newest issue first. */
    val all: List<IssueDescriptor>
        get() = listAll()

    /**
     * Sorted by the id column, descending. SQLException becomes PersistenceException, as in every
     * method here.
     */
    fun listAll(): List<IssueDescriptor> = try {
        issueDescriptorDao.queryBuilder().orderBy(IssueDescriptor.COLUMN_ID, false).query()
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    fun save(descriptor: IssueDescriptor): Dao.CreateOrUpdateStatus = try {
        issueDescriptorDao.createOrUpdate(descriptor)
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    fun delete(descriptor: IssueDescriptor): Int = try {
        issueDescriptorDao.delete(descriptor)
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    /** An issue is new when no descriptor for it is stored yet; a new one is stored from then on. */
    fun isNewIssue(descriptor: IssueDescriptor): Boolean = !isStored(descriptor).also { if (!it) save(descriptor) }

    /**
     * An issue is included only when it is already stored. Unlike isNewIssue, this never saves the
     * descriptor.
     */
    fun shouldInclude(descriptor: IssueDescriptor): Boolean = isStored(descriptor)

    /**
     * Stored as ISO-8601 text from Instant.toString, the format that Instant.parse in needsUpdate
     * reads back.
     */
    fun setLastUpdated(instant: Instant) {
        appPreferences.putString(KEY_LAST_UPDATED, instant.toString())
    }

    /** True when the issue list was never loaded or its cache time has run out. */
    fun needsUpdate(now: Instant): Boolean {
        // A missing timestamp, for example after clear, always means an update is needed.
        val lastUpdated = appPreferences.getStringOrNull(KEY_LAST_UPDATED) ?: return true
        // Last updated at 10:00 with a one-hour cache: at exactly 11:00 no update is needed, and
        // any time after 11:00 it is.
        return Instant.parse(lastUpdated).plus(cacheExpirationTime).isBefore(now)
    }

    /**
     * Only the timestamp is removed. Stored descriptors stay, and the next needsUpdate returns
     * true.
     */
    fun clear() {
        appPreferences.remove(KEY_LAST_UPDATED)
    }

    private fun isStored(descriptor: IssueDescriptor): Boolean = try {
        // A descriptor with no issueId always counts as not stored.
        descriptor.issueId?.let { issueDescriptorDao.idExists(it) } ?: false
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    companion object {
        private const val KEY_LAST_UPDATED = "KEY_ISSUES_LAST_UPDATED"
    }
}
