/*
 * Binds the PreorderManager interface by passing an injected PreorderManagerImpl to
 * PreorderServiceModule.providePreorderManager and returning its non-null result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

import app.identity.PreorderManagerImpl;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreorderManagerFactory implements Factory<PreorderManager> {
  private final PreorderServiceModule module;

  // Yields the PreorderManagerImpl that is passed to the module as its repository argument.
  private final Provider<PreorderManagerImpl> repositoryProvider;

  public PreorderManagerFactory(PreorderServiceModule module,
      Provider<PreorderManagerImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreorderManager get() {
    // The implementation is resolved at call time. The application scope annotation does not make
    // this method cache anything.
    return provideInstance(module, repositoryProvider.get());
  }

  public static PreorderManagerFactory create(PreorderServiceModule module,
      Provider<PreorderManagerImpl> repositoryProvider) {
    return new PreorderManagerFactory(module, repositoryProvider);
  }

  public static PreorderManager provideInstance(PreorderServiceModule module,
      PreorderManagerImpl repository) {
    // A null result from the module raises NullPointerException before it reaches any injection
    // target.
    return Preconditions.checkNotNull(module.providePreorderManager(repository));
  }
}
