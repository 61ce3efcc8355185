/*
 * Supplies IsNewFavouritePredicate, which has no dependencies. create() returns one shared
 * factory, while get() still constructs a new predicate on every call.
 */
package app.drug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoDependencyHistoryFactory implements Factory<IsNewFavouritePredicate> {
  @Override
  public IsNewFavouritePredicate get() {
    return newInstance();
  }

  public static NoDependencyHistoryFactory create() {
    return SingletonHolder.instance();
  }

  public static IsNewFavouritePredicate newInstance() {
    return new IsNewFavouritePredicate();
  }

  private static final class SingletonHolder {
    /**
     * The holder class is initialized on first use, so this instance exists only once create() has
     * been called.
     */
    private static final NoDependencyHistoryFactory INSTANCE = new NoDependencyHistoryFactory();

    static NoDependencyHistoryFactory instance() {
      return INSTANCE;
    }
  }
}
