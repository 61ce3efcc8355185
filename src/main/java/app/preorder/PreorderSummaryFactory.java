/*
 * Builds a VerifyAllFieldsUseCase from an EmailFieldValidator, a PhoneFieldValidator and a
 * NameFieldValidator. Each validator comes from its own provider. get() asks them in email, phone,
 * name order and passes the results by position to newInstance, which calls the constructor. The
 * result is the input PreorderSubmitFactory wraps.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderSummaryFactory implements Factory<VerifyAllFieldsUseCase> {
  private final Provider<EmailFieldValidator> firstProvider;

  private final Provider<PhoneFieldValidator> secondProvider;

  private final Provider<NameFieldValidator> thirdProvider;

  public PreorderSummaryFactory(Provider<EmailFieldValidator> firstProvider,
      Provider<PhoneFieldValidator> secondProvider, Provider<NameFieldValidator> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Since Java evaluates the arguments left to right, the email validator is obtained first. If
   * its provider throws, the phone and name providers are never called.
   */
  @Override
  public VerifyAllFieldsUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static PreorderSummaryFactory create(Provider<EmailFieldValidator> firstProvider,
      Provider<PhoneFieldValidator> secondProvider, Provider<NameFieldValidator> thirdProvider) {
    return new PreorderSummaryFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Position matters: the email validator goes first, the phone validator second and the name
   * validator third, matching the constructor's parameters.
   */
  public static VerifyAllFieldsUseCase newInstance(EmailFieldValidator firstUseCase,
      PhoneFieldValidator secondUseCase, NameFieldValidator thirdUseCase) {
    return new VerifyAllFieldsUseCase(firstUseCase, secondUseCase, thirdUseCase);
  }
}
