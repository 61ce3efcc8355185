/*
 * Produces a SpecialOffersRepository around a SpecialOffersService. create() wraps a service
 * provider in a factory. get() asks that provider for a service and passes it through newInstance
 * to the repository's constructor.
 */
package app.specialoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints.SpecialOffersService;

import javax.inject.Provider;

/**
 * The application scope is recorded only as metadata. get() itself keeps no instance and builds a
 * new repository on each call.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class SpecialOffersFactory implements Factory<SpecialOffersRepository> {
  private final Provider<SpecialOffersService> serviceProvider;

  public SpecialOffersFactory(Provider<SpecialOffersService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Each call asks the service provider again and wraps the result in a new repository.
   */
  @Override
  public SpecialOffersRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static SpecialOffersFactory create(Provider<SpecialOffersService> serviceProvider) {
    return new SpecialOffersFactory(serviceProvider);
  }

  public static SpecialOffersRepository newInstance(SpecialOffersService service) {
    return new SpecialOffersRepository(service);
  }
}
