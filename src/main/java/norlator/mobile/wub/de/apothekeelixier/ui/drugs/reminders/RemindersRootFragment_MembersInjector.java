package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RemindersRootFragment_MembersInjector implements MembersInjector<RemindersRootFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootFragment.viewModelFactory")
  public static void injectViewModelFactory(RemindersRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootFragment.reminderLegalInfoScreen")
  public static void injectReminderLegalInfoScreen(RemindersRootFragment instance,
      LegalInfoDialog reminderLegalInfoScreen) {
    instance.reminderLegalInfoScreen = reminderLegalInfoScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootFragment.remindersMenu")
  public static void injectRemindersMenu(RemindersRootFragment instance,
      RemindersMenu remindersMenu) {
    instance.remindersMenu = remindersMenu;
  }
}
