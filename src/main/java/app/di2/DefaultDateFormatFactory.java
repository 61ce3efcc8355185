/*
 * Supplies a DateFormat from the static, argument-free
 * MakeReservationFormatModule.provideHourFormat, so the factory needs no fields and no constructor
 * arguments.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.DateFormat;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultDateFormatFactory implements Factory<DateFormat> {
  @Override
  public DateFormat get() {
    return provideInstance();
  }

  // Every call goes to the module again, and a null result is rejected with NullPointerException.
  public static DateFormat provideInstance() {
    return Preconditions.checkNotNull(MakeReservationFormatModule.provideHourFormat());
  }
}
