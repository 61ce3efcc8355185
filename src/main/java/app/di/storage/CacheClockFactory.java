/*
 * Returns OkioSourceProvider objects that need no inputs. create() hands out one shared factory
 * from a holder class, while get() and newInstance build a new object on each call.
 */
package app.di.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheClockFactory implements Factory<OkioSourceProvider> {
  @Override
  public OkioSourceProvider get() {
    return newInstance();
  }

  public static CacheClockFactory create() {
    return CacheClockHolder.getInstance();
  }

  public static OkioSourceProvider newInstance() {
    return new OkioSourceProvider();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when it first initializes this class, on the first
   * create(), and class initialization makes that creation thread-safe.
   */
  private static final class CacheClockHolder {
    private static final CacheClockFactory INSTANCE = new CacheClockFactory();

    static CacheClockFactory getInstance() {
      return INSTANCE;
    }
  }
}
