/*
 * Injects four dependencies into a RemindersListFragment: a ViewModel factory, the device type, a
 * RecyclerView item animator and a title resolver. The four Providers are stored at construction
 * and queried only inside injectMembers. injectMembers hands each result to a static setter that
 * writes one fragment field. The setters are public and static, so a fragment can also be filled
 * by hand without any Provider.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.title.ItemTitleResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

@DaggerGenerated
@QualifierMetadata
public final class RemindersListFragment_MembersInjector implements MembersInjector<RemindersListFragment> {
  /**
   * Supplies the factory written to viewModelFactory, fetched again on each injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Supplies the SimpleItemAnimator. Whether fragments share one animator depends on this
   * Provider, because it is asked anew for each fragment.
   */
  private final Provider<SimpleItemAnimator> itemAnimatorProvider;

  private final Provider<ItemTitleResolver> titleExtractorProvider;

  /**
   * Keeps the Providers without calling them, so nothing is built until injectMembers runs.
   */
  public RemindersListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceType> deviceTypeProvider, Provider<SimpleItemAnimator> itemAnimatorProvider,
      Provider<ItemTitleResolver> titleExtractorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.itemAnimatorProvider = itemAnimatorProvider;
    this.titleExtractorProvider = titleExtractorProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new injector each call.
   */
  public static MembersInjector<RemindersListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceType> deviceTypeProvider, Provider<SimpleItemAnimator> itemAnimatorProvider,
      Provider<ItemTitleResolver> titleExtractorProvider) {
    return new RemindersListFragment_MembersInjector(viewModelFactoryProvider, deviceTypeProvider, itemAnimatorProvider, titleExtractorProvider);
  }

  /**
   * Runs the four setters in the listed order. An exception from a Provider stops injection
   * partway and leaves the later fields as they were.
   */
  @Override
  public void injectMembers(RemindersListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceType(instance, deviceTypeProvider.get());
    injectItemAnimator(instance, itemAnimatorProvider.get());
    injectTitleExtractor(instance, titleExtractorProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersListFragment.viewModelFactory")
  public static void injectViewModelFactory(RemindersListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct write that replaces any earlier DeviceType.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersListFragment.deviceType")
  public static void injectDeviceType(RemindersListFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  /**
   * Writes the animator without a null check.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersListFragment.itemAnimator")
  public static void injectItemAnimator(RemindersListFragment instance, SimpleItemAnimator itemAnimator) {
    instance.itemAnimator = itemAnimator;
  }

  /**
   * The title resolver is stored in titleExtractor.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersListFragment.titleExtractor")
  public static void injectTitleExtractor(RemindersListFragment instance,
      ItemTitleResolver titleExtractor) {
    instance.titleExtractor = titleExtractor;
  }
}
