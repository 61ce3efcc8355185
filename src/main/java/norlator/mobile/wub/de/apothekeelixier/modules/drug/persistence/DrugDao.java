/*
 * Persists Drug rows through the CascadeDao base and keeps each drug's DrugDetails in step. The
 * details are stored through a second ORMLite DAO that is built on the same connection source, and
 * the cascade hooks run on create, update and delete.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence;

import androidx.annotation.Keep;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugDetails;
import norlator.mobile.wub.de.apothekeelixier.persistence.CascadeDao;

import java.sql.SQLException;

@Keep
public class DrugDao extends CascadeDao<Drug, Long> {
    private Dao<DrugDetails, String> mDetailsDao;

    public DrugDao(final ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Drug.class);

        mDetailsDao = DaoManager.createDao(connectionSource, DrugDetails.class);
    }

    @Override
    protected void createCascade(final Drug entity) throws SQLException {
        // Details are written with createOrUpdate, so an existing details row is overwritten
        // rather than duplicated. A drug without details writes nothing here.
        if (entity != null && entity.getDetails() != null) {
            mDetailsDao.createOrUpdate(entity.getDetails());
        }
    }

    @Override
    protected void updateCascade(final Drug entity) throws SQLException {
        // Update reuses the create path because createOrUpdate already covers both a new and an
        // existing details row.
        createCascade(entity);
    }

    @Override
    protected void deleteCascade(final Drug entity) throws SQLException {
        if (entity == null) {
            return;
        }

        mDetailsDao.delete(entity.getDetails());
    }
}
