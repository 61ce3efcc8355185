/*
 * Supplies ClusterBoundsSingle objects, which need no dependencies, so the factory holds no state
 * and one shared factory instance serves every caller.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<ClusterBoundsSingle> {
  @Override
  public ClusterBoundsSingle get() {
    return new ClusterBoundsSingle();
  }

  public static SingletonFactory create() {
    // InstanceHolder is initialized on first use, so the shared factory is created lazily and only
    // once; get() still builds a new ClusterBoundsSingle on each call.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link ClusterBoundsSingle#ClusterBoundsSingle()}. */
  public static ClusterBoundsSingle newClusterBoundsSingle() {
    return new ClusterBoundsSingle();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
