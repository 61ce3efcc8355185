/*
 * Builds AnimationWidgetRules for Dagger from a VisibilityWithDestroy, as PairDepFactory produces;
 * get() fetches that dependency and returns new rules each time, and create() and newInstance
 * offer the provider-based and direct routes.
 */
package app.widget.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecondWrappedFactory implements Factory<AnimationWidgetRules> {
  private final Provider<VisibilityWithDestroy> visibilityWithDestroyProvider;

  public SecondWrappedFactory(Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    this.visibilityWithDestroyProvider = visibilityWithDestroyProvider;
  }

  @Override
  public AnimationWidgetRules get() {
    // This factory memoises nothing: each get() constructs a new AnimationWidgetRules and asks the
    // provider again.
    return newInstance(visibilityWithDestroyProvider.get());
  }

  public static SecondWrappedFactory create(
      Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    return new SecondWrappedFactory(visibilityWithDestroyProvider);
  }

  public static AnimationWidgetRules newInstance(VisibilityWithDestroy visibilityWithDestroy) {
    return new AnimationWidgetRules(visibilityWithDestroy);
  }
}
