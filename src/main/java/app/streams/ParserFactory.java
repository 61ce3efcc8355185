/*
 * Dagger factory that builds a DrugInventoryCompletable from a DrugInventoryManager. The
 * constructor and create() only store the provider. get() resolves it, and newInstance wraps the
 * manager in a new completable.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.service.DrugInventoryManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ParserFactory implements Factory<DrugInventoryCompletable> {
  private final Provider<DrugInventoryManager> provider;

  public ParserFactory(Provider<DrugInventoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public DrugInventoryCompletable get() {
    // One new DrugInventoryCompletable per call.
    return newInstance(provider.get());
  }

  public static ParserFactory create(Provider<DrugInventoryManager> provider) {
    return new ParserFactory(provider);
  }

  public static DrugInventoryCompletable newInstance(DrugInventoryManager drugInventoryManager) {
    return new DrugInventoryCompletable(drugInventoryManager);
  }
}
