/*
 * A Dagger factory for PharmacyBoundsMapper, which is built with no arguments.
 */
package app.midedex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleFactory implements Factory<PharmacyBoundsMapper> {
  @Override
  public PharmacyBoundsMapper get() {
    return newInstance();
  }

  public static SimpleFactory create() {
    // Returns one shared factory held in a nested class and created on first use; the mapper
    // itself is new for each get.
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyBoundsMapper newInstance() {
    return new PharmacyBoundsMapper();
  }

  private static final class InstanceHolder {
    private static final SimpleFactory INSTANCE = new SimpleFactory();
  }
}
