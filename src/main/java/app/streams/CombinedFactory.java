/*
 * Builds OnlineStyleVersionUpdateCheck objects from a HomeScreenStyleStream and a
 * HomeScreenVersionStream. HomeStyleFactory in this package builds the first of these, so
 * resolving this binding can pull that chain in as well. The create method stores the two
 * providers, get resolves them, and newInstance calls the constructor.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedFactory implements Factory<OnlineStyleVersionUpdateCheck> {
  /**
   * Despite its name, this field holds a provider of HomeScreenStyleStream, the first constructor
   * argument.
   */
  private final Provider<HomeScreenStyleStream> getOnlineHomeScreenStyleUseUseCaseProvider;

  /**
   * Holds a provider of HomeScreenVersionStream, passed as the second constructor argument.
   */
  private final Provider<HomeScreenVersionStream> getLocalHomeScreenStyleVersionUseCaseProvider;

  public CombinedFactory(
      Provider<HomeScreenStyleStream> getOnlineHomeScreenStyleUseUseCaseProvider,
      Provider<HomeScreenVersionStream> getLocalHomeScreenStyleVersionUseCaseProvider) {
    this.getOnlineHomeScreenStyleUseUseCaseProvider = getOnlineHomeScreenStyleUseUseCaseProvider;
    this.getLocalHomeScreenStyleVersionUseCaseProvider = getLocalHomeScreenStyleVersionUseCaseProvider;
  }

  /**
   * Resolves the style stream first and the version stream second, then returns a new check; no
   * instance is reused across calls.
   */
  @Override
  public OnlineStyleVersionUpdateCheck get() {
    return newInstance(getOnlineHomeScreenStyleUseUseCaseProvider.get(), getLocalHomeScreenStyleVersionUseCaseProvider.get());
  }

  public static CombinedFactory create(
      Provider<HomeScreenStyleStream> getOnlineHomeScreenStyleUseUseCaseProvider,
      Provider<HomeScreenVersionStream> getLocalHomeScreenStyleVersionUseCaseProvider) {
    return new CombinedFactory(getOnlineHomeScreenStyleUseUseCaseProvider, getLocalHomeScreenStyleVersionUseCaseProvider);
  }

  /**
   * The parameter order follows the OnlineStyleVersionUpdateCheck constructor, so swapping these
   * two would not compile because their types differ.
   */
  public static OnlineStyleVersionUpdateCheck newInstance(
      HomeScreenStyleStream getOnlineHomeScreenStyleUseUseCase,
      HomeScreenVersionStream getLocalHomeScreenStyleVersionUseCase) {
    return new OnlineStyleVersionUpdateCheck(getOnlineHomeScreenStyleUseUseCase, getLocalHomeScreenStyleVersionUseCase);
  }
}
