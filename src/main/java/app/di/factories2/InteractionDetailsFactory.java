/*
 * Supplies AddDrugsToEntryUseCase instances, each given an InteractionManager pulled from the
 * stored provider when get runs. create only wraps the provider in a new factory, so no manager is
 * requested before the first get. newInstance builds the use case for callers that already have a
 * manager.
 */
package app.di.factories2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractionDetailsFactory implements Factory<AddDrugsToEntryUseCase> {
  /**
   * Must be non-null; it is stored unchecked and first used in get.
   */
  private final Provider<InteractionManager> interactionManagerProvider;

  public InteractionDetailsFactory(Provider<InteractionManager> interactionManagerProvider) {
    this.interactionManagerProvider = interactionManagerProvider;
  }

  @Override
  public AddDrugsToEntryUseCase get() {
    return newInstance(interactionManagerProvider.get());
  }

  public static InteractionDetailsFactory create(
      Provider<InteractionManager> interactionManagerProvider) {
    return new InteractionDetailsFactory(interactionManagerProvider);
  }

  public static AddDrugsToEntryUseCase newInstance(InteractionManager interactionManager) {
    return new AddDrugsToEntryUseCase(interactionManager);
  }
}
