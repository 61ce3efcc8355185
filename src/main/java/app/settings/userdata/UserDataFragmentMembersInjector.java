/*
 * Member injector for UserDataFragment: injectMembers does nothing, and the fragment's view model
 * factory, action dialogs and device type are set only through the three static methods, each of
 * which writes one field directly with no check.
 */
package app.settings.userdata;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.dialog.action.ActionDialogs;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

@QualifierMetadata
@DaggerGenerated
public final class UserDataFragmentMembersInjector implements MembersInjector<UserDataFragment> {
  @Override
  public void injectMembers(UserDataFragment instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Each static method overwrites its field, so calling one twice keeps only the last value
   * passed.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.settings.userdata.UserDataFragment.viewModelFactory")
  public static void injectViewModelFactory(UserDataFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.settings.userdata.UserDataFragment.animatedActionScreen")
  public static void injectAnimatedActionScreen(UserDataFragment instance,
      ActionDialogs animatedActionScreen) {
    instance.animatedActionScreen = animatedActionScreen;
  }

  /**
   * The device type is assigned as given; a null argument leaves the field null.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.settings.userdata.UserDataFragment.deviceType")
  public static void injectDeviceType(UserDataFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }
}
