/*
 * Builds AvoDataMigrator objects for Dagger: get() pulls one OldDatabaseMigrator from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package app.drug.interaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationFactory implements Factory<AvoDataMigrator> {
  private final Provider<OldDatabaseMigrator> migratorProvider;

  public ApplicationFactory(Provider<OldDatabaseMigrator> migratorProvider) {
    this.migratorProvider = migratorProvider;
  }

  @Override
  public AvoDataMigrator get() {
    // Each call constructs a fresh AvoDataMigrator and asks the provider again, so any sharing of
    // one instance has to come from whatever wraps this factory.
    return newInstance(migratorProvider.get());
  }

  public static ApplicationFactory create(Provider<OldDatabaseMigrator> migratorProvider) {
    return new ApplicationFactory(migratorProvider);
  }

  public static AvoDataMigrator newInstance(OldDatabaseMigrator migrator) {
    return new AvoDataMigrator(migrator);
  }
}
