package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.action.ActionDialogs;
import app.title.ItemTitleResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import specialpermissions.ui.SpecialPermissionLauncher;

@DaggerGenerated
@QualifierMetadata
public final class ReminderDetailsFragment_MembersInjector implements MembersInjector<ReminderDetailsFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ReminderDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.deviceType")
  public static void injectDeviceType(ReminderDetailsFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.specialPermissionScreen")
  public static void injectSpecialPermissionScreen(ReminderDetailsFragment instance,
      SpecialPermissionLauncher specialPermissionScreen) {
    instance.specialPermissionScreen = specialPermissionScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.titleExtractor")
  public static void injectTitleExtractor(ReminderDetailsFragment instance,
      ItemTitleResolver titleExtractor) {
    instance.titleExtractor = titleExtractor;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.fancyPickerScreen")
  public static void injectFancyPickerScreen(ReminderDetailsFragment instance,
      IntervalPickerFactory fancyPickerScreen) {
    instance.fancyPickerScreen = fancyPickerScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment.animatedActionScreen")
  public static void injectAnimatedActionScreen(ReminderDetailsFragment instance,
      ActionDialogs animatedActionScreen) {
    instance.animatedActionScreen = animatedActionScreen;
  }
}
