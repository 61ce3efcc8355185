/*
 * Dagger factory for PositionInfoFromBundle, which takes no dependencies. create() hands out the
 * single factory held by SingletonHolder, and each get() returns a new PositionInfoFromBundle via
 * newInstance.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class StatelessValueFactory implements Factory<PositionInfoFromBundle> {
  @Override
  public PositionInfoFromBundle get() {
    return newInstance();
  }

  public static StatelessValueFactory create() {
    return SingletonHolder.getInstance();
  }

  public static PositionInfoFromBundle newInstance() {
    return new PositionInfoFromBundle();
  }

  /**
   * Class initialization creates INSTANCE once, on the first call to getInstance, so all create()
   * calls share it.
   */
  private static final class SingletonHolder {
    private static final StatelessValueFactory INSTANCE = new StatelessValueFactory();

    static StatelessValueFactory getInstance() {
      return INSTANCE;
    }
  }
}
