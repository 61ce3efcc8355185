/*
 * Supplies CyvoVikUpdateCompletable instances, each built on a DatabaseHelper resolved from the
 * stored provider when get() runs. The metadata marks the binding with a CyvoVik qualifier, so
 * only injection points carrying that qualifier receive this completable.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.persistence.DatabaseHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@DaggerGenerated
public final class LocalCyvoVikFactory implements Factory<CyvoVikUpdateCompletable> {
  /**
   * The DatabaseHelper provider is not queried until get(), so constructing the factory touches no
   * database object.
   */
  private final Provider<DatabaseHelper> persistenceProvider;

  public LocalCyvoVikFactory(Provider<DatabaseHelper> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public CyvoVikUpdateCompletable get() {
    return newInstance(persistenceProvider.get());
  }

  public static LocalCyvoVikFactory create(Provider<DatabaseHelper> persistenceProvider) {
    return new LocalCyvoVikFactory(persistenceProvider);
  }

  public static CyvoVikUpdateCompletable newInstance(DatabaseHelper databaseHelper) {
    return new CyvoVikUpdateCompletable(databaseHelper);
  }
}
