/*
 * Supplies SpecialOffersSingle instances from a DynamicTextsRepository and an OffersStream. The
 * constructor only stores the two providers; get resolves them on each call and passes them to
 * newInstance, which calls the constructor, so the factory can be created before either dependency
 * is ready.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.business.DynamicTextsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelProviderFactory implements Factory<SpecialOffersSingle> {
  private final Provider<DynamicTextsRepository> repositoryProvider;

  private final Provider<OffersStream> sessionProvider;

  public ModelProviderFactory(Provider<DynamicTextsRepository> repositoryProvider,
      Provider<OffersStream> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SpecialOffersSingle get() {
    // Argument order, repository then session, matches the SpecialOffersSingle constructor;
    // swapping the providers would not compile since their types differ.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static ModelProviderFactory create(Provider<DynamicTextsRepository> repositoryProvider,
      Provider<OffersStream> sessionProvider) {
    return new ModelProviderFactory(repositoryProvider, sessionProvider);
  }

  public static SpecialOffersSingle newInstance(DynamicTextsRepository repository,
      OffersStream session) {
    return new SpecialOffersSingle(repository, session);
  }
}
