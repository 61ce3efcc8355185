/*
 * Produces OrderItemMatcher objects, which need no dependencies, so the factory holds no state and
 * one shared factory instance serves every caller.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultProviderFactory implements Factory<OrderItemMatcher> {
  @Override
  public OrderItemMatcher get() {
    return newInstance();
  }

  public static DefaultProviderFactory create() {
    return InstanceHolder.instance();
  }

  public static OrderItemMatcher newInstance() {
    return new OrderItemMatcher();
  }

  /**
   * Holder class defers creating the shared factory until create is first called, relying on JVM
   * class initialization so the instance is made only once.
   */
  private static final class InstanceHolder {
    private static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();

    static DefaultProviderFactory instance() {
      return INSTANCE;
    }
  }
}
