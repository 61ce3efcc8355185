/*
 * Builds LocalDrugStore instances for Dagger's dependency graph from four ORMLite DAOs: one each
 * for items, drugs, drug details and photos. Each get call pulls one DAO from every provider and
 * passes all four to the LocalDrugStore constructor in that fixed order. The ScopeMetadata entry
 * records ApplicationScope, so the surrounding component, not this factory, decides whether a
 * built store is reused.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence;

import com.j256.ormlite.dao.Dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugDetails;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class DaoFactory implements Factory<LocalDrugStore> {
    private final Provider<Dao<Item, Long>> itemDaoProvider;
    private final Provider<Dao<Drug, String>> drugDaoProvider;
    private final Provider<Dao<DrugDetails, String>> detailsDaoProvider;
    private final Provider<Dao<Photo, Long>> photoDaoProvider;

    public DaoFactory(Provider<Dao<Item, Long>> itemDaoProvider, Provider<Dao<Drug, String>> drugDaoProvider,
            Provider<Dao<DrugDetails, String>> detailsDaoProvider, Provider<Dao<Photo, Long>> photoDaoProvider) {
        this.itemDaoProvider = itemDaoProvider;
        this.drugDaoProvider = drugDaoProvider;
        this.detailsDaoProvider = detailsDaoProvider;
        this.photoDaoProvider = photoDaoProvider;
    }

    /**
     * Static entry point that does the same as the constructor. It only keeps the providers and
     * resolves nothing until get is called.
     */
    public static DaoFactory create(Provider<Dao<Item, Long>> itemDaoProvider,
            Provider<Dao<Drug, String>> drugDaoProvider, Provider<Dao<DrugDetails, String>> detailsDaoProvider,
            Provider<Dao<Photo, Long>> photoDaoProvider) {
        return new DaoFactory(itemDaoProvider, drugDaoProvider, detailsDaoProvider, photoDaoProvider);
    }

    /**
     * Builds a store straight from DAOs that are already resolved, bypassing the providers. The
     * argument order must match the LocalDrugStore constructor: items, drugs, details, photos.
     */
    public static LocalDrugStore newInstance(Dao<Item, Long> itemDao, Dao<Drug, String> drugDao,
            Dao<DrugDetails, String> detailsDao, Dao<Photo, Long> photoDao) {
        return new LocalDrugStore(itemDao, drugDao, detailsDao, photoDao);
    }

    /**
     * Calls every provider anew on each invocation, so each returned store gets whatever DAO
     * instances the providers hand out at that moment.
     */
    @Override
    public LocalDrugStore get() {
        return newInstance(itemDaoProvider.get(), drugDaoProvider.get(), detailsDaoProvider.get(),
                photoDaoProvider.get());
    }
}
