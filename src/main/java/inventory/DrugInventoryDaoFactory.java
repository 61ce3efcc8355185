/*
 * Wraps an ORMLite Dao for DrugInventoryItem rows with String ids in a DrugInventory: get() takes
 * the dao from its provider, and newInstance passes it to the constructor. The application-scope
 * annotation does not change get(), which builds a new DrugInventory on every call.
 */
package inventory;

import com.j256.ormlite.dao.Dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DrugInventoryDaoFactory implements Factory<DrugInventory> {
	private final Provider<Dao<DrugInventoryItem, String>> daoProvider;

	public DrugInventoryDaoFactory(Provider<Dao<DrugInventoryItem, String>> daoProvider) {
		this.daoProvider = daoProvider;
	}

	public static DrugInventoryDaoFactory create(
			Provider<Dao<DrugInventoryItem, String>> daoProvider) {
		return new DrugInventoryDaoFactory(daoProvider);
	}

	/**
	 * Lets callers build a DrugInventory from a dao they already hold, without a provider.
	 */
	public static DrugInventory newInstance(Dao<DrugInventoryItem, String> dao) {
		return new DrugInventory(dao);
	}

	@Override
	public DrugInventory get() {
		return newInstance(daoProvider.get());
	}
}
