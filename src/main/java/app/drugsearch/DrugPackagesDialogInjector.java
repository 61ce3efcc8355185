/*
 * Dagger members injector that fills the pznFormatter field of a DrugPackagesDialog. injectMembers
 * fetches a formatter from the provider and stores it through the static injectPznFormatter, which
 * writes the field directly.
 */
package app.drugsearch;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DrugPackagesDialogInjector implements MembersInjector<DrugPackagesDialog> {
  private final Provider<PznFormatter> pznFormatterProvider;

  public DrugPackagesDialogInjector(Provider<PznFormatter> pznFormatterProvider) {
    this.pznFormatterProvider = pznFormatterProvider;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog.pznFormatter")
  public static void injectPznFormatter(DrugPackagesDialog instance, PznFormatter pznFormatter) {
    // This is a direct field write, so the field has to be visible to this class. The dialog must
    // be injected before it uses the formatter, or the field stays unset.
    instance.pznFormatter = pznFormatter;
  }

  @Override
  public void injectMembers(DrugPackagesDialog instance) {
    injectPznFormatter(instance, pznFormatterProvider.get());
  }
}
