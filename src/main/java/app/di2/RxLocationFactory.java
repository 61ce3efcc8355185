/*
 * Creates an RxLocation through LocationModule.provideReactiveLocationProvider from an injected
 * Context.
 */
package app.di2;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxLocationFactory implements Factory<RxLocation> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public RxLocationFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    // Context comes from its provider on every call, so each get reaches the module again and may
    // yield a new RxLocation.
    return provideInstance(module, contextProvider.get());
  }

  public static RxLocationFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new RxLocationFactory(module, contextProvider);
  }

  public static RxLocation provideInstance(LocationModule module, Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideReactiveLocationProvider(context));
  }
}
