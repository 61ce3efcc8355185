/*
 * Assembles a CachePharmacyStorage from five inputs: a File, a JsonAdapter for LocalStorageData, a
 * ReentrantReadWriteLock, a FileChecker and an OkioSourceProvider. get() resolves the providers in
 * that order and passes the results by position to newInstance, which calls the constructor. The
 * QualifierMetadata lists LocalStoragePharmaciesCacheFile and LocalStoragePharmaciesCacheLock as
 * the qualifiers for the File and lock bindings. CacheIndexFactory and CacheClockFactory in this
 * package each build one of the last two types.
 */
package app.di.storage;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStorageData;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata({
    "norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheFile",
    "norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheLock"
})
@DaggerGenerated
public final class PharmaciesCacheFactory implements Factory<CachePharmacyStorage> {
  // Bound under a qualifier, so an unqualified File binding elsewhere is not the one injected
  // here.
  private final Provider<File> fileProvider;

  private final Provider<JsonAdapter<LocalStorageData>> adapterProvider;

  // The lock is supplied from outside rather than created here, so whether separate
  // CachePharmacyStorage objects share one lock depends on what the provider returns.
  private final Provider<ReentrantReadWriteLock> lockProvider;

  private final Provider<FileChecker> indexProvider;

  private final Provider<OkioSourceProvider> clockProvider;

  public PharmaciesCacheFactory(
      Provider<File> fileProvider,
      Provider<JsonAdapter<LocalStorageData>> adapterProvider,
      Provider<ReentrantReadWriteLock> lockProvider,
      Provider<FileChecker> indexProvider,
      Provider<OkioSourceProvider> clockProvider) {
    this.fileProvider = fileProvider;
    this.adapterProvider = adapterProvider;
    this.lockProvider = lockProvider;
    this.indexProvider = indexProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CachePharmacyStorage get() {
    return newInstance(
        fileProvider.get(),
        adapterProvider.get(),
        lockProvider.get(),
        indexProvider.get(),
        clockProvider.get());
  }

  public static PharmaciesCacheFactory create(
      Provider<File> fileProvider,
      Provider<JsonAdapter<LocalStorageData>> adapterProvider,
      Provider<ReentrantReadWriteLock> lockProvider,
      Provider<FileChecker> indexProvider,
      Provider<OkioSourceProvider> clockProvider) {
    return new PharmaciesCacheFactory(fileProvider, adapterProvider, lockProvider, indexProvider, clockProvider);
  }

  // All five parameter types differ, so passing arguments in the wrong order fails to compile
  // instead of silently mixing them up.
  public static CachePharmacyStorage newInstance(
      File file,
      JsonAdapter<LocalStorageData> adapter,
      ReentrantReadWriteLock lock,
      FileChecker index,
      OkioSourceProvider clock) {
    return new CachePharmacyStorage(file, adapter, lock, index, clock);
  }
}
