/*
 * Supplies PositionInfoBundleSaver objects, which need no dependencies, through one shared factory
 * instance.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmptyFactory implements Factory<PositionInfoBundleSaver> {
  @Override
  public PositionInfoBundleSaver get() {
    return newInstance();
  }

  /**
   * Returns the single holder-held factory instead of allocating one; get still builds a new saver
   * on every call.
   */
  public static EmptyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PositionInfoBundleSaver newInstance() {
    return new PositionInfoBundleSaver();
  }

  /**
   * The JVM runs class initialization only on first use, so INSTANCE is created lazily, exactly
   * once, without locking.
   */
  private static final class InstanceHolder {
    private static final EmptyFactory INSTANCE = new EmptyFactory();
  }
}
