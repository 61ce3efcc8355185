/*
 * Supplies a fresh ItemFactory on every get(). The constructor takes no dependencies, so one
 * shared factory object serves all callers.
 */
package app.factory.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemFactory_Factory implements Factory<ItemFactory> {
  @Override
  public ItemFactory get() {
    return newInstance();
  }

  public static ItemFactory_Factory create() {
    // Returns the single instance held in InstanceHolder, created on first use through class
    // initialization rather than allocating per call.
    return InstanceHolder.instance();
  }

  public static ItemFactory newInstance() {
    return new ItemFactory();
  }

  private static final class InstanceHolder {
    private static final ItemFactory_Factory INSTANCE = new ItemFactory_Factory();

    static ItemFactory_Factory instance() {
      return INSTANCE;
    }
  }
}
