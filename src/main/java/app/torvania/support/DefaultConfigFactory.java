/*
 * Dagger factory with no dependencies that returns a new SessionManager on every get. Its single
 * instance lives in a nested holder class, so it is created on the first getInstance call, and
 * class initialization makes that happen once.
 */
package app.torvania.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultConfigFactory implements Factory<SessionManager> {
  @Override
  public SessionManager get() {
    return newInstance();
  }

  public static DefaultConfigFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static SessionManager newInstance() {
    return new SessionManager();
  }

  private static final class InstanceHolder {
    private static final DefaultConfigFactory INSTANCE = new DefaultConfigFactory();

    static DefaultConfigFactory instance() {
      return INSTANCE;
    }
  }
}
