/*
 * Supplies MigrationNeededSingle instances, each constructed around an AvoDataMigrator resolved
 * from the stored provider when get() is called. create() wraps a provider and newInstance() takes
 * a migrator directly. StartScreenQueueFactory_Factory consumes this type through its own
 * provider.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.drug.interaction.AvoDataMigrator;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MigrationNeededSingle_Factory implements Factory<MigrationNeededSingle> {
  private final Provider<AvoDataMigrator> avoDataMigratorProvider;

  public MigrationNeededSingle_Factory(Provider<AvoDataMigrator> avoDataMigratorProvider) {
    this.avoDataMigratorProvider = avoDataMigratorProvider;
  }

  @Override
  public MigrationNeededSingle get() {
    // A new single is built per call; no instance is kept here.
    return newInstance(avoDataMigratorProvider.get());
  }

  public static MigrationNeededSingle_Factory create(Provider<AvoDataMigrator> avoDataMigratorProvider) {
    return new MigrationNeededSingle_Factory(avoDataMigratorProvider);
  }

  public static MigrationNeededSingle newInstance(AvoDataMigrator avoDataMigrator) {
    return new MigrationNeededSingle(avoDataMigrator);
  }
}
