/*
 * Builds HtmlPageWidgetRules for Dagger, creating a fresh one on every get() from the
 * VisibilityWithDestroy the provider yields; create() wraps a provider in a new factory, and
 * newInstance skips the provider entirely.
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
public final class HtmlPageWidgetRulesFactory implements Factory<HtmlPageWidgetRules> {
  private final Provider<VisibilityWithDestroy> visibilityWithDestroyProvider;

  public HtmlPageWidgetRulesFactory(Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    this.visibilityWithDestroyProvider = visibilityWithDestroyProvider;
  }

  @Override
  public HtmlPageWidgetRules get() {
    // No caching here: two get() calls return two distinct rules objects, even if they share one
    // dependency.
    return newInstance(visibilityWithDestroyProvider.get());
  }

  public static HtmlPageWidgetRulesFactory create(
      Provider<VisibilityWithDestroy> visibilityWithDestroyProvider) {
    return new HtmlPageWidgetRulesFactory(visibilityWithDestroyProvider);
  }

  public static HtmlPageWidgetRules newInstance(VisibilityWithDestroy visibilityWithDestroy) {
    return new HtmlPageWidgetRules(visibilityWithDestroy);
  }
}
