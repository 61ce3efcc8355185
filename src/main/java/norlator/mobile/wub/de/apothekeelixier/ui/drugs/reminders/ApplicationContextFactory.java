/*
 * Dagger factory that builds a new ReminderTextFormatter around a Context. On every get call the
 * Context is drawn from the stored Provider.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ForApplication qualifier among this binding's dependencies, so the Context supplied
 * comes from the binding tagged with it.
 */
@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<ReminderTextFormatter> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderTextFormatter get() {
    // A new formatter is built on every call, with no caching here.
    return newInstance(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  /**
   * Builds a formatter without Dagger, using whatever Context the caller passes.
   */
  public static ReminderTextFormatter newInstance(Context context) {
    return new ReminderTextFormatter(context);
  }
}
