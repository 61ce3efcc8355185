/*
 * Builds UserDataViewModel instances for Dagger from eleven dependencies, among them field
 * validators, use cases, a user data source and updater, a tracking manager and a
 * FreeOfChargeCompletable. The factory only stores providers; get resolves all eleven and passes
 * the results to newInstance, which calls the view model constructor. Nothing is cached here, so
 * each get yields a new view model.
 */
package app.settings.userdata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.preorder.UserDataSource;
import app.preorder.UserDataUpdater;
import app.preorder.IsAllFieldsValidUseCase;
import app.preorder.CountInvalidFieldsUseCase;
import app.preorder.EmailFieldValidator;
import app.preorder.NameFieldValidator;
import app.preorder.PhoneFieldValidator;
import app.preorder.UserSaver;

import app.streams.FreeOfChargeCompletable;

import app.tracking.TrackingManager;

import javax.inject.Provider;

import app.dataimport.DataImportedUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDataViewModelFactory implements Factory<UserDataViewModel> {
  /**
   * The providers are held unresolved; no dependency is created or fetched when the factory is
   * built, only when get runs.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<NameFieldValidator> nameFieldValidatorProvider;

  private final Provider<EmailFieldValidator> emailFieldValidatorProvider;

  private final Provider<PhoneFieldValidator> phoneFieldValidatorProvider;

  private final Provider<IsAllFieldsValidUseCase> isAllFieldsValidUseCaseProvider;

  private final Provider<CountInvalidFieldsUseCase> countInvalidFieldsUseCaseProvider;

  private final Provider<UserDataUpdater> userDataUpdaterProvider;

  private final Provider<UserSaver> userSaverProvider;

  private final Provider<DataImportedUseCase> dataImportedUseCaseProvider;

  private final Provider<FreeOfChargeCompletable> freeOfChargeCompletableProvider;

  /**
   * Parameter order is the same here, in create, in newInstance and in the view model constructor;
   * adding or removing a dependency means editing the fields, this constructor, create, get and
   * newInstance together.
   */
  public UserDataViewModelFactory(Provider<UserDataSource> userDataSourceProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<NameFieldValidator> nameFieldValidatorProvider,
      Provider<EmailFieldValidator> emailFieldValidatorProvider,
      Provider<PhoneFieldValidator> phoneFieldValidatorProvider,
      Provider<IsAllFieldsValidUseCase> isAllFieldsValidUseCaseProvider,
      Provider<CountInvalidFieldsUseCase> countInvalidFieldsUseCaseProvider,
      Provider<UserDataUpdater> userDataUpdaterProvider, Provider<UserSaver> userSaverProvider,
      Provider<DataImportedUseCase> dataImportedUseCaseProvider,
      Provider<FreeOfChargeCompletable> freeOfChargeCompletableProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.nameFieldValidatorProvider = nameFieldValidatorProvider;
    this.emailFieldValidatorProvider = emailFieldValidatorProvider;
    this.phoneFieldValidatorProvider = phoneFieldValidatorProvider;
    this.isAllFieldsValidUseCaseProvider = isAllFieldsValidUseCaseProvider;
    this.countInvalidFieldsUseCaseProvider = countInvalidFieldsUseCaseProvider;
    this.userDataUpdaterProvider = userDataUpdaterProvider;
    this.userSaverProvider = userSaverProvider;
    this.dataImportedUseCaseProvider = dataImportedUseCaseProvider;
    this.freeOfChargeCompletableProvider = freeOfChargeCompletableProvider;
  }

  @Override
  public UserDataViewModel get() {
    // Providers are called left to right in declaration order, once each per call; if one throws,
    // later ones are not asked and no view model is built. A second get asks every provider again,
    // so unscoped dependencies are fresh each time.
    return newInstance(userDataSourceProvider.get(), trackingManagerProvider.get(), nameFieldValidatorProvider.get(), emailFieldValidatorProvider.get(), phoneFieldValidatorProvider.get(), isAllFieldsValidUseCaseProvider.get(), countInvalidFieldsUseCaseProvider.get(), userDataUpdaterProvider.get(), userSaverProvider.get(), dataImportedUseCaseProvider.get(), freeOfChargeCompletableProvider.get());
  }

  /**
   * Does no more than the constructor, returning a factory around the given providers.
   */
  public static UserDataViewModelFactory create(Provider<UserDataSource> userDataSourceProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<NameFieldValidator> nameFieldValidatorProvider,
      Provider<EmailFieldValidator> emailFieldValidatorProvider,
      Provider<PhoneFieldValidator> phoneFieldValidatorProvider,
      Provider<IsAllFieldsValidUseCase> isAllFieldsValidUseCaseProvider,
      Provider<CountInvalidFieldsUseCase> countInvalidFieldsUseCaseProvider,
      Provider<UserDataUpdater> userDataUpdaterProvider, Provider<UserSaver> userSaverProvider,
      Provider<DataImportedUseCase> dataImportedUseCaseProvider,
      Provider<FreeOfChargeCompletable> freeOfChargeCompletableProvider) {
    return new UserDataViewModelFactory(userDataSourceProvider, trackingManagerProvider, nameFieldValidatorProvider, emailFieldValidatorProvider, phoneFieldValidatorProvider, isAllFieldsValidUseCaseProvider, countInvalidFieldsUseCaseProvider, userDataUpdaterProvider, userSaverProvider, dataImportedUseCaseProvider, freeOfChargeCompletableProvider);
  }

  /**
   * Because all eleven parameter types differ, arguments passed in the wrong order fail to compile
   * instead of wiring the wrong object. It builds the view model from ready instances, for example
   * in a test, with no providers involved.
   */
  public static UserDataViewModel newInstance(UserDataSource userDataSource,
      TrackingManager trackingManager, NameFieldValidator nameFieldValidator,
      EmailFieldValidator emailFieldValidator, PhoneFieldValidator phoneFieldValidator,
      IsAllFieldsValidUseCase isAllFieldsValidUseCase,
      CountInvalidFieldsUseCase countInvalidFieldsUseCase, UserDataUpdater userDataUpdater,
      UserSaver userSaver, DataImportedUseCase dataImportedUseCase,
      FreeOfChargeCompletable freeOfChargeCompletable) {
    // No argument is checked for null here; a null from any provider reaches the view model
    // constructor as is.
    return new UserDataViewModel(userDataSource, trackingManager, nameFieldValidator, emailFieldValidator, phoneFieldValidator, isAllFieldsValidUseCase, countInvalidFieldsUseCase, userDataUpdater, userSaver, dataImportedUseCase, freeOfChargeCompletable);
  }
}
