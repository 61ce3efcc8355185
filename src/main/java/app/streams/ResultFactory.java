/*
 * Builds HomeScreenStyleCacher objects from a LayoutCustomerNumberUseCase, a
 * HomeScreenVersionSaver and a HomeScreenStyleRepository, each taken from its own provider.
 * TripleServiceFactory in this package takes HomeScreenStyleCacher as its first dependency, and
 * HomeScreenStyleFactory shares the LayoutCustomerNumberUseCase dependency. The create method
 * stores the providers, get resolves them, and newInstance calls the constructor.
 */
package app.streams;

import app.homescreen.HomeScreenStyleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResultFactory implements Factory<HomeScreenStyleCacher> {
  /**
   * Holds a provider of LayoutCustomerNumberUseCase, passed first to the cacher.
   */
  private final Provider<LayoutCustomerNumberUseCase> getLayoutCustomerNumberUseCaseProvider;

  /**
   * Named as a style calculator, this field provides HomeScreenVersionSaver, the second
   * constructor argument.
   */
  private final Provider<HomeScreenVersionSaver> homeScreenStyleCalculatorProvider;

  /**
   * Holds a provider of HomeScreenStyleRepository, passed third.
   */
  private final Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider;

  public ResultFactory(Provider<LayoutCustomerNumberUseCase> getLayoutCustomerNumberUseCaseProvider,
      Provider<HomeScreenVersionSaver> homeScreenStyleCalculatorProvider,
      Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider) {
    this.getLayoutCustomerNumberUseCaseProvider = getLayoutCustomerNumberUseCaseProvider;
    this.homeScreenStyleCalculatorProvider = homeScreenStyleCalculatorProvider;
    this.homeScreenStyleRepositoryProvider = homeScreenStyleRepositoryProvider;
  }

  /**
   * All three providers are resolved in field order, left to right, and each call yields a new
   * HomeScreenStyleCacher.
   */
  @Override
  public HomeScreenStyleCacher get() {
    return newInstance(getLayoutCustomerNumberUseCaseProvider.get(), homeScreenStyleCalculatorProvider.get(), homeScreenStyleRepositoryProvider.get());
  }

  public static ResultFactory create(
      Provider<LayoutCustomerNumberUseCase> getLayoutCustomerNumberUseCaseProvider,
      Provider<HomeScreenVersionSaver> homeScreenStyleCalculatorProvider,
      Provider<HomeScreenStyleRepository> homeScreenStyleRepositoryProvider) {
    return new ResultFactory(getLayoutCustomerNumberUseCaseProvider, homeScreenStyleCalculatorProvider, homeScreenStyleRepositoryProvider);
  }

  /**
   * Callers passing their own collaborators must keep this order.
   */
  public static HomeScreenStyleCacher newInstance(
      LayoutCustomerNumberUseCase getLayoutCustomerNumberUseCase,
      HomeScreenVersionSaver homeScreenStyleCalculator,
      HomeScreenStyleRepository homeScreenStyleRepository) {
    return new HomeScreenStyleCacher(getLayoutCustomerNumberUseCase, homeScreenStyleCalculator, homeScreenStyleRepository);
  }
}
