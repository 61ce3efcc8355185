/*
 * Dagger Factory for PopoverViewBuilder. Each get() call goes through newInstance() and returns a
 * new builder, and create() hands back a single lazily built factory.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class ErrorScreenFactory implements Factory<PopoverViewBuilder> {
  @Override
  public PopoverViewBuilder get() {

    return newInstance();
  }

  public static ErrorScreenFactory create() {

    return InstanceHolder.INSTANCE;
  }

  public static PopoverViewBuilder newInstance() {
    return new PopoverViewBuilder();
  }

  /**
   * The JVM initialises this nested class, and with it INSTANCE, on the first call to create().
   * This happens once and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ErrorScreenFactory INSTANCE = new ErrorScreenFactory();
  }
}
