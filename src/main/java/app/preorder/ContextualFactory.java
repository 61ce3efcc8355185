/*
 * Constructs a PickupCalendarIntentFactory from a CartPharmacySingle and an Android Context.
 * CartPharmacySingle is the type PreorderSessionFactory2 produces, so this router input sits
 * downstream of the loader and manager that factory takes. The qualifier metadata records a
 * ForActivity qualifier used by one of the injected bindings.
 */
package app.preorder;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@ScopeMetadata
public final class ContextualFactory implements Factory<PickupCalendarIntentFactory> {
  private final Provider<CartPharmacySingle> routerProvider;

  private final Provider<Context> contextProvider;

  public ContextualFactory(Provider<CartPharmacySingle> routerProvider,
      Provider<Context> contextProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
  }

  public static ContextualFactory create(Provider<CartPharmacySingle> routerProvider,
      Provider<Context> contextProvider) {
    return new ContextualFactory(routerProvider, contextProvider);
  }

  public static PickupCalendarIntentFactory newInstance(CartPharmacySingle router,
      Context context) {
    return new PickupCalendarIntentFactory(router, context);
  }

  @Override
  public PickupCalendarIntentFactory get() {
    // Java evaluates arguments left to right, so the router provider is asked before the context
    // provider, and a failure in the first means the context is never requested.
    return newInstance(routerProvider.get(), contextProvider.get());
  }
}
