/*
 * Supplies a new AvoFirstTimeQueue on every get(), built with its no-argument constructor. The
 * factory is stateless, so create() hands out the one instance kept in InstanceHolder.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvoFirstTimeQueue_Factory implements Factory<AvoFirstTimeQueue> {
  @Override
  public AvoFirstTimeQueue get() {
    return newInstance();
  }

  public static AvoFirstTimeQueue_Factory create() {
    return InstanceHolder.instance();
  }

  public static AvoFirstTimeQueue newInstance() {
    return new AvoFirstTimeQueue();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field once, on first access, so concurrent create() calls still
     * share a single factory.
     */
    private static final AvoFirstTimeQueue_Factory INSTANCE = new AvoFirstTimeQueue_Factory();

    static AvoFirstTimeQueue_Factory instance() {
      return INSTANCE;
    }
  }
}
