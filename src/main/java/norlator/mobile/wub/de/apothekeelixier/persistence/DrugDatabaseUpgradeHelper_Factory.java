/*
 * Dagger factory for DrugDatabaseUpgradeHelper: it passes the two migration objects to the
 * constructor, then sets the preferences field through the members injector. The scope metadata
 * names ApplicationScope, but this factory does not cache anything. Each get builds a new helper,
 * and keeping a single instance is left to the component that wraps the factory.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import migrations.NullifyCustomerNumberMigration;
import migrations.VendorDetailsMigration;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DrugDatabaseUpgradeHelper_Factory implements Factory<DrugDatabaseUpgradeHelper> {
  private final Provider<NullifyCustomerNumberMigration> nullifyCustomerNumberMigrationProvider;

  private final Provider<VendorDetailsMigration> vendorDetailsMigrationProvider;

  /**
   * Preferences reach the helper as an injected field, not as a constructor argument.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public DrugDatabaseUpgradeHelper_Factory(
      Provider<NullifyCustomerNumberMigration> nullifyCustomerNumberMigrationProvider,
      Provider<VendorDetailsMigration> vendorDetailsMigrationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.nullifyCustomerNumberMigrationProvider = nullifyCustomerNumberMigrationProvider;
    this.vendorDetailsMigrationProvider = vendorDetailsMigrationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public DrugDatabaseUpgradeHelper get() {
    // Both migrations are resolved at this point, in constructor order.
    DrugDatabaseUpgradeHelper instance = newInstance(nullifyCustomerNumberMigrationProvider.get(), vendorDetailsMigrationProvider.get());
    // Runs after construction, so the constructor itself cannot use appPreferences.
    DrugDatabaseUpgradeHelper_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static DrugDatabaseUpgradeHelper_Factory create(
      Provider<NullifyCustomerNumberMigration> nullifyCustomerNumberMigrationProvider,
      Provider<VendorDetailsMigration> vendorDetailsMigrationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new DrugDatabaseUpgradeHelper_Factory(nullifyCustomerNumberMigrationProvider, vendorDetailsMigrationProvider, appPreferencesProvider);
  }

  /**
   * Leaves appPreferences unset; a caller using this directly must inject it afterwards.
   */
  public static DrugDatabaseUpgradeHelper newInstance(
      NullifyCustomerNumberMigration nullifyCustomerNumberMigration,
      VendorDetailsMigration vendorDetailsMigration) {
    return new DrugDatabaseUpgradeHelper(nullifyCustomerNumberMigration, vendorDetailsMigration);
  }
}
