/*
 * Supplies PickupTimeSingle objects, each built around a PreorderManager that is obtained from the
 * provider when get() runs or passed to newPickupTimeSingle directly.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PreorderFactory implements Factory<PickupTimeSingle> {
  /**
   * Holds the PreorderManager provider, which is read only in get().
   */
  private final Provider<PreorderManager> newProvider;

  public PreorderFactory(Provider<PreorderManager> newProvider) {
    this.newProvider = newProvider;
  }

  @Override
  public PickupTimeSingle get() {
    // Builds a new single on every call.
    return new PickupTimeSingle(newProvider.get());
  }

  public static PreorderFactory create(Provider<PreorderManager> newProvider) {
    return new PreorderFactory(newProvider);
  }

  /** Proxies {@link PickupTimeSingle#PickupTimeSingle(PreorderManager)}. */
  public static PickupTimeSingle newPickupTimeSingle(PreorderManager preorderManager) {
    return new PickupTimeSingle(preorderManager);
  }
}
