/*
 * Creates CustomerNumberSingle objects with no dependencies; create always returns one shared
 * factory, while get builds a new CustomerNumberSingle each time.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoArgProviderFactory implements Factory<CustomerNumberSingle> {
  @Override
  public CustomerNumberSingle get() {
    return newInstance();
  }

  public static NoArgProviderFactory create() {
    return InstanceHolder.instance();
  }

  public static CustomerNumberSingle newInstance() {
    return new CustomerNumberSingle();
  }

  /**
   * Initialized on first access to instance(), so the shared factory comes into being only once
   * create has been called.
   */
  private static final class InstanceHolder {
    private static final NoArgProviderFactory INSTANCE = new NoArgProviderFactory();

    static NoArgProviderFactory instance() {
      return INSTANCE;
    }
  }
}
