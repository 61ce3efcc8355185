/*
 * Wraps an ORMLite DAO so that each create, update and delete also runs a subclass hook for the
 * entity's related records. The create and update hooks run after the base write, so they see the
 * stored entity. The delete hooks run before the base delete, while the entity can still be
 * loaded.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException

abstract class CascadeDao<T, ID> protected constructor(
		connectionSource: ConnectionSource, dataClass: Class<T>
) : BaseDaoImpl<T, ID>(connectionSource, dataClass) {

	override fun createOrUpdate(data: T?): Dao.CreateOrUpdateStatus {
		val status = super.createOrUpdate(data)
		createCascade(data)
		return status
	}

	override fun create(data: T?): Int {
		return super.create(data).also {
			createCascade(data)
		}
	}

	override fun createIfNotExists(data: T?): T {
		return super.createIfNotExists(data).also {
			createCascade(it)
		}
	}

	override fun update(data: T?): Int {
		val result = super.update(data)
		updateCascade(data)
		return result
	}

	override fun delete(data: T?): Int {
		deleteCascade(data)
		return super.delete(data)
	}

	override fun delete(dataCollection: Collection<T>?): Int {
		for (data in dataCollection!!) {
			deleteCascade(data)
		}
		return super.delete(dataCollection)
	}

	/**
	 * Loads the entity first because the hook needs the object, not just the id; an unknown id
	 * passes null to deleteCascade.
	 */
	override fun deleteById(id: ID?): Int {
		deleteCascade(queryForId(id))
		return super.deleteById(id)
	}

	override fun deleteIds(idCollection: Collection<ID>?): Int {
		for (id in idCollection!!) {
			deleteCascade(queryForId(id))
		}
		return super.deleteIds(idCollection)
	}

	@Throws(SQLException::class)
	protected abstract fun createCascade(data: T?)
	@Throws(SQLException::class)
	protected abstract fun updateCascade(data: T?)
	@Throws(SQLException::class)
	protected abstract fun deleteCascade(data: T?)
}
