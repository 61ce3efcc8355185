/*
 * Dagger factory for DrugDatabase through its constructor. Four inputs are qualified: the
 * application Context, two ConnectionSource bindings told apart only by the CyvoVik and BackupDb
 * qualifiers, and a String under BackupDbName. The backup connection is handed over as a Provider
 * instead of a resolved value, so DrugDatabase decides when, and how often, to obtain it. The
 * scope metadata is empty, so each get returns a new database object.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence;

import android.content.Context;

import app.torvania.support.AppPreferences;
import app.di.prefs.PharmacyRepository;

import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import issues.IssueDescriptorRepository;

@ScopeMetadata
@QualifierMetadata({"norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication","norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik","norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.BackupDb","norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.BackupDbName"})
@DaggerGenerated
public final class DrugDatabase_Factory implements Factory<DrugDatabase> {
  private final Provider<Context> contextProvider;

  // Main connection, resolved eagerly in get.
  private final Provider<ConnectionSource> cyvoVikConnectionProvider;

  // Same type as the main connection; only the BackupDb qualifier keeps the two bindings apart.
  private final Provider<ConnectionSource> backupDbProvider;

  private final Provider<String> backupDbNameProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PharmacyRepository> pharmacyRepositoryProvider;

  private final Provider<IssueDescriptorRepository> issueDescriptorRepositoryProvider;

  public DrugDatabase_Factory(Provider<Context> contextProvider,
      Provider<ConnectionSource> cyvoVikConnectionProvider,
      Provider<ConnectionSource> backupDbProvider, Provider<String> backupDbNameProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PharmacyRepository> pharmacyRepositoryProvider,
      Provider<IssueDescriptorRepository> issueDescriptorRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.cyvoVikConnectionProvider = cyvoVikConnectionProvider;
    this.backupDbProvider = backupDbProvider;
    this.backupDbNameProvider = backupDbNameProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.pharmacyRepositoryProvider = pharmacyRepositoryProvider;
    this.issueDescriptorRepositoryProvider = issueDescriptorRepositoryProvider;
  }

  @Override
  public DrugDatabase get() {
    // All providers are resolved here except backupDbProvider, which is passed through unresolved,
    // so no backup connection is created just by building DrugDatabase.
    return newInstance(contextProvider.get(), cyvoVikConnectionProvider.get(), backupDbProvider, backupDbNameProvider.get(), appPreferencesProvider.get(), pharmacyRepositoryProvider.get(), issueDescriptorRepositoryProvider.get());
  }

  public static DrugDatabase_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionSource> cyvoVikConnectionProvider,
      Provider<ConnectionSource> backupDbProvider, Provider<String> backupDbNameProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PharmacyRepository> pharmacyRepositoryProvider,
      Provider<IssueDescriptorRepository> issueDescriptorRepositoryProvider) {
    return new DrugDatabase_Factory(contextProvider, cyvoVikConnectionProvider, backupDbProvider, backupDbNameProvider, appPreferencesProvider, pharmacyRepositoryProvider, issueDescriptorRepositoryProvider);
  }

  // Takes the backup connection as a Provider, matching the DrugDatabase constructor.
  public static DrugDatabase newInstance(Context context, ConnectionSource cyvoVikConnection,
      Provider<ConnectionSource> backupDbProvider, String backupDbName,
      AppPreferences appPreferences, PharmacyRepository pharmacyRepository,
      IssueDescriptorRepository issueDescriptorRepository) {
    return new DrugDatabase(context, cyvoVikConnection, backupDbProvider, backupDbName, appPreferences, pharmacyRepository, issueDescriptorRepository);
  }
}
