/*
 * Dagger factory for CoverImageUrlSingle, which has no dependencies. create() returns one shared
 * factory from SingletonHolder, and each get() builds a new CoverImageUrlSingle through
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
public final class DefaultValueFactory implements Factory<CoverImageUrlSingle> {
  @Override
  public CoverImageUrlSingle get() {
    return newInstance();
  }

  public static DefaultValueFactory create() {
    return SingletonHolder.getInstance();
  }

  public static CoverImageUrlSingle newInstance() {
    return new CoverImageUrlSingle();
  }

  /**
   * The JVM initializes this holder class, and so INSTANCE, once and on first use, so every
   * create() call returns the same factory.
   */
  private static final class SingletonHolder {
    private static final DefaultValueFactory INSTANCE = new DefaultValueFactory();

    static DefaultValueFactory getInstance() {
      return INSTANCE;
    }
  }
}
