/*
 * Writes six dependencies into a ReminderDetailsFragment: a ViewModel factory, the device type, a
 * special-permission launcher, a title resolver, an interval picker factory and action dialogs.
 * The injector keeps one Provider per dependency from construction. injectMembers pulls one value
 * from each Provider and hands it to the static setter for the matching field, in the order its
 * statements list. Field names in the fragment differ from the types they hold, and the
 * InjectedFieldSignature strings record the exact field each setter targets.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.action.ActionDialogs;
import app.title.ItemTitleResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

import specialpermissions.ui.SpecialPermissionLauncher;

@DaggerGenerated
@QualifierMetadata
public final class ReminderDetailsFragment_MembersInjector implements MembersInjector<ReminderDetailsFragment> {
  /**
   * Source of the factory the fragment stores as viewModelFactory. A new value is fetched on every
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Supplies the SpecialPermissionLauncher that lands in the specialPermissionScreen field.
   */
  private final Provider<SpecialPermissionLauncher> specialPermissionScreenProvider;

  private final Provider<ItemTitleResolver> titleExtractorProvider;

  /**
   * Supplies an IntervalPickerFactory, which lands in the field named fancyPickerScreen.
   */
  private final Provider<IntervalPickerFactory> fancyPickerScreenProvider;

  /**
   * Supplies the ActionDialogs value written to the animatedActionScreen field.
   */
  private final Provider<ActionDialogs> animatedActionScreenProvider;

  /**
   * Only stores the Providers and calls none of them. Each dependency is first obtained when
   * injectMembers runs.
   */
  public ReminderDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<SpecialPermissionLauncher> specialPermissionScreenProvider,
      Provider<ItemTitleResolver> titleExtractorProvider,
      Provider<IntervalPickerFactory> fancyPickerScreenProvider,
      Provider<ActionDialogs> animatedActionScreenProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.specialPermissionScreenProvider = specialPermissionScreenProvider;
    this.titleExtractorProvider = titleExtractorProvider;
    this.fancyPickerScreenProvider = fancyPickerScreenProvider;
    this.animatedActionScreenProvider = animatedActionScreenProvider;
  }

  /**
   * Static counterpart of the constructor with the same six Providers in the same order. It
   * returns a new injector on every call.
   */
  public static MembersInjector<ReminderDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<SpecialPermissionLauncher> specialPermissionScreenProvider,
      Provider<ItemTitleResolver> titleExtractorProvider,
      Provider<IntervalPickerFactory> fancyPickerScreenProvider,
      Provider<ActionDialogs> animatedActionScreenProvider) {
    return new ReminderDetailsFragment_MembersInjector(viewModelFactoryProvider, deviceTypeProvider, specialPermissionScreenProvider, titleExtractorProvider, fancyPickerScreenProvider, animatedActionScreenProvider);
  }

  /**
   * Each get runs at injection time. If any Provider throws, the setters before it have already
   * written their fields and the later fields stay unset.
   */
  @Override
  public void injectMembers(ReminderDetailsFragment instance) {
    // The setters are independent of one another. The order matters only if some Provider's get
    // has side effects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceType(instance, deviceTypeProvider.get());
    injectSpecialPermissionScreen(instance, specialPermissionScreenProvider.get());
    injectTitleExtractor(instance, titleExtractorProvider.get());
    injectFancyPickerScreen(instance, fancyPickerScreenProvider.get());
    injectAnimatedActionScreen(instance, animatedActionScreenProvider.get());
  }

  /**
   * Plain field write with no checks, so a null factory is stored as given.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ReminderDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Replaces any DeviceType the fragment held before.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.deviceType")
  public static void injectDeviceType(ReminderDetailsFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  /**
   * The launcher is stored in specialPermissionScreen.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.specialPermissionScreen")
  public static void injectSpecialPermissionScreen(ReminderDetailsFragment instance,
      SpecialPermissionLauncher specialPermissionScreen) {
    instance.specialPermissionScreen = specialPermissionScreen;
  }

  /**
   * The title resolver goes into titleExtractor.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.titleExtractor")
  public static void injectTitleExtractor(ReminderDetailsFragment instance,
      ItemTitleResolver titleExtractor) {
    instance.titleExtractor = titleExtractor;
  }

  /**
   * The picker factory is stored under the field name fancyPickerScreen.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.fancyPickerScreen")
  public static void injectFancyPickerScreen(ReminderDetailsFragment instance,
      IntervalPickerFactory fancyPickerScreen) {
    instance.fancyPickerScreen = fancyPickerScreen;
  }

  /**
   * The ActionDialogs value is stored in animatedActionScreen with no null check.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.animatedActionScreen")
  public static void injectAnimatedActionScreen(ReminderDetailsFragment instance,
      ActionDialogs animatedActionScreen) {
    instance.animatedActionScreen = animatedActionScreen;
  }
}
