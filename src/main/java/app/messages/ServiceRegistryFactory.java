/*
 * Gathers seven use cases built by other factories in this package into one MessageUseCases
 * object. They are the pharmacy, subscription, reminders, no-reservations, security and onboarding
 * messages, plus the tracking prompt info. The constructor and create() only store one provider
 * for each. get() draws all seven, and newInstance() passes them by position to the
 * MessageUseCases constructor. Each provider is queried on every call, so a new aggregate is built
 * each time, and its members are as fresh or as shared as their providers make them.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceRegistryFactory implements Factory<MessageUseCases> {
  private final Provider<PharmacyMessageUseCase> pharmacyMessageProvider;

  private final Provider<SubscriptionMessageUseCase> subscriptionMessageProvider;

  private final Provider<RemindersMessageUseCase> remindersMessageProvider;

  private final Provider<NoReservationsMessageUseCase> noReservationsMessageProvider;

  private final Provider<SecurityMessageUseCase> securityMessageProvider;

  private final Provider<OnboardingMessageUseCase> onboardingMessageProvider;

  /**
   * Supplies the TrackingPromptInfoSingle that MapperFactory builds. It is last in the fields, the
   * parameters and the constructor call alike.
   */
  private final Provider<TrackingPromptInfoSingle> trackingPromptInfoProvider;

  public ServiceRegistryFactory(
      Provider<PharmacyMessageUseCase> pharmacyMessageProvider,
      Provider<SubscriptionMessageUseCase> subscriptionMessageProvider,
      Provider<RemindersMessageUseCase> remindersMessageProvider,
      Provider<NoReservationsMessageUseCase> noReservationsMessageProvider,
      Provider<SecurityMessageUseCase> securityMessageProvider,
      Provider<OnboardingMessageUseCase> onboardingMessageProvider,
      Provider<TrackingPromptInfoSingle> trackingPromptInfoProvider) {
    this.pharmacyMessageProvider = pharmacyMessageProvider;
    this.subscriptionMessageProvider = subscriptionMessageProvider;
    this.remindersMessageProvider = remindersMessageProvider;
    this.noReservationsMessageProvider = noReservationsMessageProvider;
    this.securityMessageProvider = securityMessageProvider;
    this.onboardingMessageProvider = onboardingMessageProvider;
    this.trackingPromptInfoProvider = trackingPromptInfoProvider;
  }

  public static ServiceRegistryFactory create(
      Provider<PharmacyMessageUseCase> pharmacyMessageProvider,
      Provider<SubscriptionMessageUseCase> subscriptionMessageProvider,
      Provider<RemindersMessageUseCase> remindersMessageProvider,
      Provider<NoReservationsMessageUseCase> noReservationsMessageProvider,
      Provider<SecurityMessageUseCase> securityMessageProvider,
      Provider<OnboardingMessageUseCase> onboardingMessageProvider,
      Provider<TrackingPromptInfoSingle> trackingPromptInfoProvider) {
    return new ServiceRegistryFactory(pharmacyMessageProvider, subscriptionMessageProvider, remindersMessageProvider, noReservationsMessageProvider, securityMessageProvider, onboardingMessageProvider, trackingPromptInfoProvider);
  }

  public static MessageUseCases newInstance(
      PharmacyMessageUseCase pharmacyMessage, SubscriptionMessageUseCase subscriptionMessage,
      RemindersMessageUseCase remindersMessage, NoReservationsMessageUseCase noReservationsMessage,
      SecurityMessageUseCase securityMessage, OnboardingMessageUseCase onboardingMessage,
      TrackingPromptInfoSingle trackingPromptInfo) {
    // Argument order must mirror the MessageUseCases constructor, which takes the seven use cases
    // in the same sequence as the fields above.
    return new MessageUseCases(pharmacyMessage, subscriptionMessage, remindersMessage, noReservationsMessage, securityMessage, onboardingMessage, trackingPromptInfo);
  }

  @Override
  public MessageUseCases get() {
    // All seven providers are invoked left to right before construction. An exception from a later
    // one, such as security, discards the instances already obtained from the earlier ones and
    // produces no aggregate.
    return newInstance(pharmacyMessageProvider.get(), subscriptionMessageProvider.get(), remindersMessageProvider.get(), noReservationsMessageProvider.get(), securityMessageProvider.get(), onboardingMessageProvider.get(), trackingPromptInfoProvider.get());
  }
}
