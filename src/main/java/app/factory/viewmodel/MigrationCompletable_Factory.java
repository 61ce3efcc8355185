/*
 * Supplies MigrationCompletable instances to Dagger, each wrapping an AvoDataMigrator taken from
 * the stored provider on every get(). create() builds a factory around a provider, and
 * newInstance() constructs the completable from a migrator supplied directly.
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
public final class MigrationCompletable_Factory implements Factory<MigrationCompletable> {
  private final Provider<AvoDataMigrator> avoDataMigratorProvider;

  public MigrationCompletable_Factory(Provider<AvoDataMigrator> avoDataMigratorProvider) {
    this.avoDataMigratorProvider = avoDataMigratorProvider;
  }

  @Override
  public MigrationCompletable get() {
    // Whether separate completables share one AvoDataMigrator depends solely on the provider; this
    // factory stores no migrator.
    return newInstance(avoDataMigratorProvider.get());
  }

  public static MigrationCompletable_Factory create(Provider<AvoDataMigrator> avoDataMigratorProvider) {
    return new MigrationCompletable_Factory(avoDataMigratorProvider);
  }

  public static MigrationCompletable newInstance(AvoDataMigrator avoDataMigrator) {
    return new MigrationCompletable(avoDataMigrator);
  }
}
