/*
 * Dagger factory for a FileEncrypter with no dependencies. Because it holds no state, create
 * always hands out one shared factory, but each get still constructs a new FileEncrypter.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileEncrypter_Factory implements Factory<FileEncrypter> {
  @Override
  public FileEncrypter get() {
    return newInstance();
  }

  public static FileEncrypter_Factory create() {
    // Returns the same factory object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static FileEncrypter newInstance() {
    return new FileEncrypter();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is created lazily and
   * once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final FileEncrypter_Factory INSTANCE = new FileEncrypter_Factory();
  }
}
