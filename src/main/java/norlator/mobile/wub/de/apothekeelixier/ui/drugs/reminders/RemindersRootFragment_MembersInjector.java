/*
 * Populates a RemindersRootFragment with a ViewModel factory, a LegalInfoDialog and a
 * RemindersMenu taken from three Providers held since construction. injectMembers reads each
 * Provider once per call and passes the value to a static setter that writes the matching fragment
 * field. The setters can also be used on their own.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RemindersRootFragment_MembersInjector implements MembersInjector<RemindersRootFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the LegalInfoDialog stored in reminderLegalInfoScreen.
   */
  private final Provider<LegalInfoDialog> reminderLegalInfoScreenProvider;

  private final Provider<RemindersMenu> remindersMenuProvider;

  /**
   * No Provider is invoked here, so the dialog and menu are only obtained when injection runs.
   */
  public RemindersRootFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LegalInfoDialog> reminderLegalInfoScreenProvider,
      Provider<RemindersMenu> remindersMenuProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.reminderLegalInfoScreenProvider = reminderLegalInfoScreenProvider;
    this.remindersMenuProvider = remindersMenuProvider;
  }

  public static MembersInjector<RemindersRootFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LegalInfoDialog> reminderLegalInfoScreenProvider,
      Provider<RemindersMenu> remindersMenuProvider) {
    return new RemindersRootFragment_MembersInjector(viewModelFactoryProvider, reminderLegalInfoScreenProvider, remindersMenuProvider);
  }

  /**
   * Fetches the view model factory before the dialog and the menu. If a fetch throws, the earlier
   * fields are already written.
   */
  @Override
  public void injectMembers(RemindersRootFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectReminderLegalInfoScreen(instance, reminderLegalInfoScreenProvider.get());
    injectRemindersMenu(instance, remindersMenuProvider.get());
  }

  /**
   * Plain assignment with no null check.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootFragment.viewModelFactory")
  public static void injectViewModelFactory(RemindersRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The dialog goes into the field named reminderLegalInfoScreen.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootFragment.reminderLegalInfoScreen")
  public static void injectReminderLegalInfoScreen(RemindersRootFragment instance,
      LegalInfoDialog reminderLegalInfoScreen) {
    instance.reminderLegalInfoScreen = reminderLegalInfoScreen;
  }

  /**
   * Field write with no check; it replaces any menu set before.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootFragment.remindersMenu")
  public static void injectRemindersMenu(RemindersRootFragment instance,
      RemindersMenu remindersMenu) {
    instance.remindersMenu = remindersMenu;
  }
}
