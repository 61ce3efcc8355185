/*
 * Supplies a new SubscribedItemFilter on every get() call and needs no dependencies, while the
 * factory itself is one shared instance handed out by create().
 */
package app.melrerel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmptyStateFactory implements Factory<SubscribedItemFilter> {
  @Override
  public SubscribedItemFilter get() {
    return newInstance();
  }

  public static EmptyStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscribedItemFilter newInstance() {
    return new SubscribedItemFilter();
  }

  /**
   * Holds the single factory; the JVM initializes this nested class, and so the instance, only
   * when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final EmptyStateFactory INSTANCE = new EmptyStateFactory();
  }
}
