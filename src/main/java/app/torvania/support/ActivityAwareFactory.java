/*
 * Dagger factory for IntentActions. Each get asks the provider for an activity-qualified Context
 * and passes it to newInstance, which builds a new IntentActions, so nothing is reused here. The
 * static create and newInstance let a component build either the factory or the object directly.
 */
package app.torvania.support;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityAwareFactory implements Factory<IntentActions> {
  private final Provider<Context> contextProvider;

  public ActivityAwareFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentActions get() {
    return newInstance(contextProvider.get());
  }

  public static ActivityAwareFactory create(Provider<Context> contextProvider) {
    return new ActivityAwareFactory(contextProvider);
  }

  public static IntentActions newInstance(Context context) {
    return new IntentActions(context);
  }
}
