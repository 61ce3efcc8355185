/*
 * Provides FileChecker objects with no dependencies. create() returns one shared factory through a
 * lazily initialized holder, yet each get() still constructs a new FileChecker.
 */
package app.di.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheIndexFactory implements Factory<FileChecker> {
  @Override
  public FileChecker get() {
    return newInstance();
  }

  public static CacheIndexFactory create() {
    return CacheIndexHolder.getInstance();
  }

  public static FileChecker newInstance() {
    return new FileChecker();
  }

  /**
   * Initialized on the first getInstance() call, so the single factory is built lazily and only
   * once.
   */
  private static final class CacheIndexHolder {
    private static final CacheIndexFactory INSTANCE = new CacheIndexFactory();

    static CacheIndexFactory getInstance() {
      return INSTANCE;
    }
  }
}
