/*
 * Dagger factory that builds a ContainerWidgetBuilder around a PznFormatter: get() fetches a
 * formatter from the provider and passes it to newInstance, which calls the constructor; create
 * only wraps the provider.
 */
package app.homescreen5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DrugsPresenterFactory implements Factory<ContainerWidgetBuilder> {
  private final Provider<PznFormatter> pznFormatterProvider;

  public DrugsPresenterFactory(Provider<PznFormatter> pznFormatterProvider) {
    this.pznFormatterProvider = pznFormatterProvider;
  }

  @Override
  public ContainerWidgetBuilder get() {
    // Each call fetches a formatter and builds a new ContainerWidgetBuilder. Any sharing within
    // the activity scope named above has to happen outside this class.
    return newInstance(pznFormatterProvider.get());
  }

  public static DrugsPresenterFactory create(Provider<PznFormatter> pznFormatterProvider) {
    return new DrugsPresenterFactory(pznFormatterProvider);
  }

  public static ContainerWidgetBuilder newInstance(PznFormatter pznFormatter) {
    return new ContainerWidgetBuilder(pznFormatter);
  }
}
