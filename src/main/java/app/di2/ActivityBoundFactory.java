/*
 * Builds a CalendarEventDialogLauncher from an AppCompatActivity given at call time, by delegating
 * to PreorderActivityModule.provideFragmentHelper.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.CalendarEventDialogLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityBoundFactory implements Factory<CalendarEventDialogLauncher> {
  // No activity is held here; provision goes through the static method.
  @Override
  public CalendarEventDialogLauncher get() {
    // Any call to get() throws UnsupportedOperationException, because the launcher cannot be built
    // without an activity argument.
    throw new UnsupportedOperationException();
  }

  public static CalendarEventDialogLauncher provideFragmentHelper(AppCompatActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never gets null back.
    return Preconditions.checkNotNullFromProvides(PreorderActivityModule.provideFragmentHelper(activity));
  }
}
