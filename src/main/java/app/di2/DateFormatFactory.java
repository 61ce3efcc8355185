/*
 * Produces a DateFormat chosen by the static CartListModule.provideCartListDateFormat from a
 * DeviceType, which is resolved through its provider on each get.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import java.text.DateFormat;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DateFormatFactory implements Factory<DateFormat> {
  // Supplies the DeviceType that is handed to the module.
  private final Provider<DeviceType> provider;

  public DateFormatFactory(Provider<DeviceType> provider) {
    this.provider = provider;
  }

  @Override
  public DateFormat get() {
    return provideInstance(provider.get());
  }

  public static DateFormat provideInstance(DeviceType provider) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(CartListModule.provideCartListDateFormat(provider));
  }
}
