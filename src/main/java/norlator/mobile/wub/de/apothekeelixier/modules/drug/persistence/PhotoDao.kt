/*
 * Gives Photo rows, keyed by Long, a concrete ORMLite DAO that adds nothing to BaseDaoImpl. Its
 * three constructors hand their arguments straight to the matching superclass constructors.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence

import androidx.annotation.Keep
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTableConfig
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import java.sql.SQLException

@Keep
class PhotoDao: BaseDaoImpl<Photo, Long> {
	@Throws(SQLException::class)
	constructor(connectionSource: ConnectionSource?, tableConfig: DatabaseTableConfig<Photo>?) :
			        super(connectionSource, tableConfig)
	@Throws(SQLException::class)
	constructor(connectionSource: ConnectionSource?, dataClass: Class<Photo>?) :
			        super(connectionSource, dataClass)
	@Throws(SQLException::class)
	constructor(dataClass: Class<Photo>?) :
			        super(dataClass)
}
