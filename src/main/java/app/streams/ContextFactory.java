/*
 * Provides AppDebuggableChecker objects, each built around an Android Context that is taken from
 * the provider when get() runs. newAppDebuggableChecker does the same with a Context the caller
 * supplies.
 */
package app.streams;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ForApplication qualifier on the injected Context, so the Context used here is the
 * one bound under that qualifier.
 */
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
@ScopeMetadata
public final class ContextFactory implements Factory<AppDebuggableChecker> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDebuggableChecker get() {
    return new AppDebuggableChecker(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  /** Proxies {@link AppDebuggableChecker#AppDebuggableChecker(Context)}. */
  public static AppDebuggableChecker newAppDebuggableChecker(Context context) {
    return new AppDebuggableChecker(context);
  }
}
