/*
 * Dagger factory for PharmacySearchActivityPredicate, which needs no dependencies. One shared
 * factory serves every caller, while get() still builds a fresh predicate each time.
 */
package app.pharmacy2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmptyObjectFactory implements Factory<PharmacySearchActivityPredicate> {
  @Override
  public PharmacySearchActivityPredicate get() {
    return newInstance();
  }

  public static EmptyObjectFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static PharmacySearchActivityPredicate newInstance() {
    return new PharmacySearchActivityPredicate();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first use of getInstance, lazily and exactly
   * once.
   */
  private static final class SingletonHolder {
    private static final EmptyObjectFactory INSTANCE = new EmptyObjectFactory();

    static EmptyObjectFactory getInstance() {
      return INSTANCE;
    }
  }
}
