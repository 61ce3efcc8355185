/*
 * Dagger members injector that sets the preferences field on a DrugDatabaseUpgradeHelper after
 * construction. The factory calls it statically, and injectMembers calls it for instances built
 * elsewhere.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DrugDatabaseUpgradeHelper_MembersInjector implements MembersInjector<DrugDatabaseUpgradeHelper> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public DrugDatabaseUpgradeHelper_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(DrugDatabaseUpgradeHelper instance) {
    // Resolves the preferences from the provider on each call.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * The annotation records which field this method fills, so the binding can be traced to
   * DrugDatabaseUpgradeHelper.appPreferences.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.persistence.DrugDatabaseUpgradeHelper.appPreferences")
  public static void injectAppPreferences(DrugDatabaseUpgradeHelper instance,
      AppPreferences appPreferences) {
    // Direct field write, which needs the field to be visible within the package.
    instance.appPreferences = appPreferences;
  }
}
