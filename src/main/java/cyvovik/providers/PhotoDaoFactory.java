/*
 * Supplies a Dao<Photo, Long> produced by the held CyvoVikModule from a ConnectionSource. Only the
 * module and the connection source provider are stored at construction. Each get call resolves the
 * provider and delegates to the static providePhotoDao, so the module is asked for a DAO again on
 * every call.
 */
package cyvovik.providers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik")
@ScopeMetadata
public final class PhotoDaoFactory implements Factory<Dao<Photo, Long>> {
  private final CyvoVikModule module;

  private final Provider<ConnectionSource> connectionSourceProvider;

  public PhotoDaoFactory(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  public static PhotoDaoFactory create(
      CyvoVikModule module,
      Provider<ConnectionSource> connectionSourceProvider) {
    return new PhotoDaoFactory(module, connectionSourceProvider);
  }

  public static Dao<Photo, Long> providePhotoDao(
      CyvoVikModule instance,
      ConnectionSource connectionSource) {
    // A null DAO from photoDao makes this throw a NullPointerException instead of being handed to
    // consumers.
    return Preconditions.checkNotNull(instance.photoDao(connectionSource));
  }

  @Override
  public Dao<Photo, Long> get() {
    return providePhotoDao(module, connectionSourceProvider.get());
  }
}
