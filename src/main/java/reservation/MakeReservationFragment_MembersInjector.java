/*
 * Fills the fields of a MakeReservationFragment from eight providers held by one injector. The
 * constructor or create stores the providers. injectMembers then pulls one value from each
 * provider in a fixed order and hands it to a static inject method that writes a single field. The
 * static methods can also be called alone to set one field. Two providers supply the same
 * DateFormat type and are told apart only by the Named qualifier on their inject methods.
 */
package reservation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.calendar.CalendarEventDialogLauncher;
import app.dialog.action.ActionDialogs;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation;

import java.text.DateFormat;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakeReservationFragment_MembersInjector implements MembersInjector<MakeReservationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ActionDialogs> animatedActionScreenProvider;

  // Both DateFormat providers share a type, so swapping them when wiring would still compile yet
  // put the hour pattern into dateFormat. The Named values on injectDateFormat and
  // injectHourFormat record which one is which.
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<DateFormat> hourFormatProvider;

  private final Provider<ThemeInitializer> pharmacyClosedAtGivenTimeScreenProvider;

  private final Provider<OrderErrorDialogHandler> makeReservationErrorScreenProvider;

  private final Provider<CalendarEventDialogLauncher> createCalendarEventScreenProvider;

  private final Provider<PreorderNavigation> preorderNavigationProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs. The parameter order must match the order create forwards.
  public MakeReservationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActionDialogs> animatedActionScreenProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> hourFormatProvider,
      Provider<ThemeInitializer> pharmacyClosedAtGivenTimeScreenProvider,
      Provider<OrderErrorDialogHandler> makeReservationErrorScreenProvider,
      Provider<CalendarEventDialogLauncher> createCalendarEventScreenProvider,
      Provider<PreorderNavigation> preorderNavigationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.animatedActionScreenProvider = animatedActionScreenProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.hourFormatProvider = hourFormatProvider;
    this.pharmacyClosedAtGivenTimeScreenProvider = pharmacyClosedAtGivenTimeScreenProvider;
    this.makeReservationErrorScreenProvider = makeReservationErrorScreenProvider;
    this.createCalendarEventScreenProvider = createCalendarEventScreenProvider;
    this.preorderNavigationProvider = preorderNavigationProvider;
  }

  // Static entry point that only forwards all eight providers to the constructor in the same
  // positional order. The order matters most for the two DateFormat providers, because the
  // compiler cannot catch a swap of same-typed arguments.
  public static MembersInjector<MakeReservationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ActionDialogs> animatedActionScreenProvider,
      Provider<DateFormat> dateFormatProvider, Provider<DateFormat> hourFormatProvider,
      Provider<ThemeInitializer> pharmacyClosedAtGivenTimeScreenProvider,
      Provider<OrderErrorDialogHandler> makeReservationErrorScreenProvider,
      Provider<CalendarEventDialogLauncher> createCalendarEventScreenProvider,
      Provider<PreorderNavigation> preorderNavigationProvider) {
    return new MakeReservationFragment_MembersInjector(viewModelFactoryProvider, animatedActionScreenProvider, dateFormatProvider, hourFormatProvider, pharmacyClosedAtGivenTimeScreenProvider, makeReservationErrorScreenProvider, createCalendarEventScreenProvider, preorderNavigationProvider);
  }

  @Override
  public void injectMembers(MakeReservationFragment instance) {
    // Each get() is called once per injection, so whether two fragments share an object depends on
    // each provider's own scoping. A provider that throws stops the sequence and leaves every
    // later field unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnimatedActionScreen(instance, animatedActionScreenProvider.get());
    injectDateFormat(instance, dateFormatProvider.get());
    injectHourFormat(instance, hourFormatProvider.get());
    injectPharmacyClosedAtGivenTimeScreen(instance, pharmacyClosedAtGivenTimeScreenProvider.get());
    injectMakeReservationErrorScreen(instance, makeReservationErrorScreenProvider.get());
    injectCreateCalendarEventScreen(instance, createCalendarEventScreenProvider.get());
    injectPreorderNavigation(instance, preorderNavigationProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.viewModelFactory")
  public static void injectViewModelFactory(MakeReservationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly rather than through a setter, so the fragment's field must be
    // accessible from this package and must not be final.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.animatedActionScreen")
  public static void injectAnimatedActionScreen(MakeReservationFragment instance,
      ActionDialogs animatedActionScreen) {
    // A null argument is stored as it is, because no check happens here.
    instance.animatedActionScreen = animatedActionScreen;
  }

  @Named("makeReservationDateFormat")
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.dateFormat")
  public static void injectDateFormat(MakeReservationFragment instance, DateFormat dateFormat) {
    // dateFormat and hourFormat receive separately qualified instances, so changing one binding
    // leaves the other untouched.
    instance.dateFormat = dateFormat;
  }

  @Named("makeReservationHourFormat")
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.hourFormat")
  public static void injectHourFormat(MakeReservationFragment instance, DateFormat hourFormat) {
    instance.hourFormat = hourFormat;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.pharmacyClosedAtGivenTimeScreen")
  public static void injectPharmacyClosedAtGivenTimeScreen(MakeReservationFragment instance,
      ThemeInitializer pharmacyClosedAtGivenTimeScreen) {
    instance.pharmacyClosedAtGivenTimeScreen = pharmacyClosedAtGivenTimeScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.makeReservationErrorScreen")
  public static void injectMakeReservationErrorScreen(MakeReservationFragment instance,
      OrderErrorDialogHandler makeReservationErrorScreen) {
    instance.makeReservationErrorScreen = makeReservationErrorScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.createCalendarEventScreen")
  public static void injectCreateCalendarEventScreen(MakeReservationFragment instance,
      CalendarEventDialogLauncher createCalendarEventScreen) {
    instance.createCalendarEventScreen = createCalendarEventScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.MakeReservationFragment.preorderNavigation")
  public static void injectPreorderNavigation(MakeReservationFragment instance,
      PreorderNavigation preorderNavigation) {
    // This is the last field set by injectMembers. Fragment code that reads any of these fields
    // must run after injection, or it sees the default null.
    instance.preorderNavigation = preorderNavigation;
  }
}
