/*
 * A Dagger factory for PharmacySearchTypeSelector, which is built with no dependencies.
 */
package app.midedex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmptyFactory implements Factory<PharmacySearchTypeSelector> {
  @Override
  public PharmacySearchTypeSelector get() {
    return newInstance();
  }

  public static EmptyFactory create() {
    // The factory has no state, so create returns one holder instance built on first use. get
    // still builds a new selector each time.
    return InstanceHolder.INSTANCE;
  }

  public static PharmacySearchTypeSelector newInstance() {
    return new PharmacySearchTypeSelector();
  }

  private static final class InstanceHolder {
    private static final EmptyFactory INSTANCE = new EmptyFactory();
  }
}
