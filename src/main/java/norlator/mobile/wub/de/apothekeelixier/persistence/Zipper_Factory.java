/*
 * Dagger factory for a Zipper with no dependencies; create always returns one shared factory,
 * while each get builds a new Zipper.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Zipper_Factory implements Factory<Zipper> {
  @Override
  public Zipper get() {
    return newInstance();
  }

  public static Zipper_Factory create() {
    // Returns the same factory object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static Zipper newInstance() {
    return new Zipper();
  }

  /**
   * Initialized lazily on first access, through class initialization.
   */
  private static final class InstanceHolder {
    private static final Zipper_Factory INSTANCE = new Zipper_Factory();
  }
}
