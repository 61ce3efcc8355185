/*
 * Creates MarkerVisibilityCheck objects from an int limit bound under the
 * PharmacySearchMarkerLimit qualifier, which separates this Integer from other Integer bindings in
 * the graph.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.PharmacySearchMarkerLimit")
@DaggerGenerated
public final class PharmacySearchMarkerLimitFactory implements Factory<MarkerVisibilityCheck> {
  private final Provider<Integer> limitProvider;

  public PharmacySearchMarkerLimitFactory(Provider<Integer> limitProvider) {
    this.limitProvider = limitProvider;
  }

  @Override
  public MarkerVisibilityCheck get() {
    // The boxed value is unboxed here, so a null from the provider throws NullPointerException;
    // the limit is read afresh on each call.
    return newInstance(limitProvider.get().intValue());
  }

  public static PharmacySearchMarkerLimitFactory create(Provider<Integer> limitProvider) {
    return new PharmacySearchMarkerLimitFactory(limitProvider);
  }

  public static MarkerVisibilityCheck newInstance(int limit) {
    return new MarkerVisibilityCheck(limit);
  }
}
