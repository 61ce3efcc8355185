/*
 * Yields AlwaysFalseProvider objects, which take no constructor arguments; the factory is
 * stateless and create hands out one shared instance of it.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmptyProviderFactory implements Factory<AlwaysFalseProvider> {
  @Override
  public AlwaysFalseProvider get() {
    // Each call still constructs a new AlwaysFalseProvider; only the factory, not its product, is
    // shared.
    return newInstance();
  }

  public static EmptyProviderFactory create() {
    return InstanceHolder.instance();
  }

  public static AlwaysFalseProvider newInstance() {
    return new AlwaysFalseProvider();
  }

  private static final class InstanceHolder {
    private static final EmptyProviderFactory INSTANCE = new EmptyProviderFactory();

    static EmptyProviderFactory instance() {
      return INSTANCE;
    }
  }
}
