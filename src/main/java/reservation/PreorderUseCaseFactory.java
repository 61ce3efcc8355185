/*
 * Builds a ReservationViewModel from fifteen collaborators, each drawn from its own provider. The
 * constructor or create stores the providers. get() calls every provider once, in declaration
 * order, and passes the results positionally to createInstance, which calls the view-model
 * constructor. get() keeps no reference to what it builds, so each call returns a new view model.
 * Whether collaborators are shared between view models depends on how each provider is scoped.
 */
package reservation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.preorder.CartBranchMaybeProvider;
import app.preorder.CartCommentSingleProvider;
import app.preorder.CountInvalidFieldsUseCase;
import app.preorder.EmailFieldValidator;
import app.preorder.HasMultipleBranchesUseCase;
import app.preorder.IsAllFieldsValidUseCase;
import app.preorder.NameFieldValidator;
import app.preorder.PhoneFieldValidator;
import app.preorder.PreorderBranchObservable;
import app.preorder.ReservationSender;
import app.preorder.UserDataSource;
import app.preorder.UserDataUpdater;

import app.streams.FreeOfChargeCompletable;
import app.streams.PickupTimeSingle;

import app.tracking.TrackingManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreorderUseCaseFactory implements Factory<ReservationViewModel> {
  // The fields hold providers, not instances, so nothing is created until get() runs. Each field
  // is final and is set only in the constructor.
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<PickupTimeSingle> pickupTimeUseCaseProvider;

  private final Provider<CartCommentSingleProvider> cartCommentSingleProvider;

  private final Provider<CartBranchMaybeProvider> cartBranchStreamProvider;

  private final Provider<HasMultipleBranchesUseCase> multipleBranchesUseCaseProvider;

  private final Provider<PreorderBranchObservable> preorderBranchObservableProvider;

  private final Provider<ReservationSender> reservationSenderProvider;

  private final Provider<TrackingManager> analyticsTrackerProvider;

  // The three field validators are distinct types, so each needs its own provider and constructor
  // slot. Adding a validator means a new field, constructor parameter, create parameter,
  // createInstance parameter and get() argument, each kept in the same position.
  private final Provider<NameFieldValidator> nameFieldValidatorProvider;

  private final Provider<EmailFieldValidator> emailFieldValidatorProvider;

  private final Provider<PhoneFieldValidator> phoneFieldValidatorProvider;

  private final Provider<IsAllFieldsValidUseCase> isAllFieldsValidUseCaseProvider;

  private final Provider<CountInvalidFieldsUseCase> countInvalidFieldsUseCaseProvider;

  private final Provider<UserDataUpdater> userDataUpdaterProvider;

  // The completable this provider yields is handed to the view model like the others, with no
  // subscription made here.
  private final Provider<FreeOfChargeCompletable> freeOfChargeCompletableProvider;

  // The parameter order mirrors the field order and the order create forwards. Since the types all
  // differ, a mismatch usually fails to compile.
  public PreorderUseCaseFactory(Provider<UserDataSource> userDataSourceProvider,
      Provider<PickupTimeSingle> pickupTimeUseCaseProvider,
      Provider<CartCommentSingleProvider> cartCommentSingleProvider,
      Provider<CartBranchMaybeProvider> cartBranchStreamProvider,
      Provider<HasMultipleBranchesUseCase> multipleBranchesUseCaseProvider,
      Provider<PreorderBranchObservable> preorderBranchObservableProvider,
      Provider<ReservationSender> reservationSenderProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<NameFieldValidator> nameFieldValidatorProvider,
      Provider<EmailFieldValidator> emailFieldValidatorProvider,
      Provider<PhoneFieldValidator> phoneFieldValidatorProvider,
      Provider<IsAllFieldsValidUseCase> isAllFieldsValidUseCaseProvider,
      Provider<CountInvalidFieldsUseCase> countInvalidFieldsUseCaseProvider,
      Provider<UserDataUpdater> userDataUpdaterProvider,
      Provider<FreeOfChargeCompletable> freeOfChargeCompletableProvider) {
    // These assignments only store references and invoke no provider, so building this factory
    // cannot fail because of a collaborator.
    this.userDataSourceProvider = userDataSourceProvider;
    this.pickupTimeUseCaseProvider = pickupTimeUseCaseProvider;
    this.cartCommentSingleProvider = cartCommentSingleProvider;
    this.cartBranchStreamProvider = cartBranchStreamProvider;
    this.multipleBranchesUseCaseProvider = multipleBranchesUseCaseProvider;
    this.preorderBranchObservableProvider = preorderBranchObservableProvider;
    this.reservationSenderProvider = reservationSenderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.nameFieldValidatorProvider = nameFieldValidatorProvider;
    this.emailFieldValidatorProvider = emailFieldValidatorProvider;
    this.phoneFieldValidatorProvider = phoneFieldValidatorProvider;
    this.isAllFieldsValidUseCaseProvider = isAllFieldsValidUseCaseProvider;
    this.countInvalidFieldsUseCaseProvider = countInvalidFieldsUseCaseProvider;
    this.userDataUpdaterProvider = userDataUpdaterProvider;
    this.freeOfChargeCompletableProvider = freeOfChargeCompletableProvider;
  }

  // Static factory that only forwards to the constructor, keeping all fifteen providers in the
  // same order.
  public static PreorderUseCaseFactory create(Provider<UserDataSource> userDataSourceProvider,
      Provider<PickupTimeSingle> pickupTimeUseCaseProvider,
      Provider<CartCommentSingleProvider> cartCommentSingleProvider,
      Provider<CartBranchMaybeProvider> cartBranchStreamProvider,
      Provider<HasMultipleBranchesUseCase> multipleBranchesUseCaseProvider,
      Provider<PreorderBranchObservable> preorderBranchObservableProvider,
      Provider<ReservationSender> reservationSenderProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<NameFieldValidator> nameFieldValidatorProvider,
      Provider<EmailFieldValidator> emailFieldValidatorProvider,
      Provider<PhoneFieldValidator> phoneFieldValidatorProvider,
      Provider<IsAllFieldsValidUseCase> isAllFieldsValidUseCaseProvider,
      Provider<CountInvalidFieldsUseCase> countInvalidFieldsUseCaseProvider,
      Provider<UserDataUpdater> userDataUpdaterProvider,
      Provider<FreeOfChargeCompletable> freeOfChargeCompletableProvider) {
    return new PreorderUseCaseFactory(userDataSourceProvider, pickupTimeUseCaseProvider, cartCommentSingleProvider, cartBranchStreamProvider, multipleBranchesUseCaseProvider, preorderBranchObservableProvider, reservationSenderProvider, analyticsTrackerProvider, nameFieldValidatorProvider, emailFieldValidatorProvider, phoneFieldValidatorProvider, isAllFieldsValidUseCaseProvider, countInvalidFieldsUseCaseProvider, userDataUpdaterProvider, freeOfChargeCompletableProvider);
  }

  // Lets a caller build the view model from ready instances without providers. The argument list
  // must match the ReservationViewModel constructor position for position, and no argument is
  // checked for null here.
  public static ReservationViewModel createInstance(UserDataSource userDataSource,
      PickupTimeSingle pickupTimeUseCase, CartCommentSingleProvider cartCommentSingleProvider,
      CartBranchMaybeProvider cartBranchStream, HasMultipleBranchesUseCase multipleBranchesUseCase,
      PreorderBranchObservable preorderBranchObservable, ReservationSender reservationSender,
      TrackingManager analyticsTracker, NameFieldValidator nameFieldValidator,
      EmailFieldValidator emailFieldValidator, PhoneFieldValidator phoneFieldValidator,
      IsAllFieldsValidUseCase isAllFieldsValidUseCase,
      CountInvalidFieldsUseCase countInvalidFieldsUseCase, UserDataUpdater userDataUpdater,
      FreeOfChargeCompletable freeOfChargeCompletable) {
    // Returns a new object on every call, so two calls never share a view model.
    return new ReservationViewModel(userDataSource, pickupTimeUseCase, cartCommentSingleProvider, cartBranchStream, multipleBranchesUseCase, preorderBranchObservable, reservationSender, analyticsTracker, nameFieldValidator, emailFieldValidator, phoneFieldValidator, isAllFieldsValidUseCase, countInvalidFieldsUseCase, userDataUpdater, freeOfChargeCompletable);
  }

  @Override
  public ReservationViewModel get() {
    // Providers are read left to right in argument order. If one throws, the providers after it
    // are never called and no view model is made.
    return createInstance(userDataSourceProvider.get(), pickupTimeUseCaseProvider.get(), cartCommentSingleProvider.get(), cartBranchStreamProvider.get(), multipleBranchesUseCaseProvider.get(), preorderBranchObservableProvider.get(), reservationSenderProvider.get(), analyticsTrackerProvider.get(), nameFieldValidatorProvider.get(), emailFieldValidatorProvider.get(), phoneFieldValidatorProvider.get(), isAllFieldsValidUseCaseProvider.get(), countInvalidFieldsUseCaseProvider.get(), userDataUpdaterProvider.get(), freeOfChargeCompletableProvider.get());
  }
}
