/*
 * Gives a PhotoDetailsFragment its viewModelFactory field. The injector keeps one provider and
 * fetches a ViewModelProvider.Factory from it each time injectMembers runs. The static helper then
 * writes that value into the fragment, overwriting any earlier one.
 */
package app.drugitem;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoDetailsFragment;

@QualifierMetadata
@DaggerGenerated
public final class PhotoDetailsFragmentInjector implements MembersInjector<PhotoDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PhotoDetailsFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PhotoDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  /**
   * The annotation names the exact field written below, so renaming that field means this
   * signature must change with it.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PhotoDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
