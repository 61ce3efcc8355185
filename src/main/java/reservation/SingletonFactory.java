/*
 * Returns a new UserStore from every get() call, while the factory itself exists only once. The
 * nested holder class creates that single factory on the first getInstance, relying on JVM class
 * initialization to do so once across threads.
 */
package reservation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingletonFactory implements Factory<UserStore> {
  public static SingletonFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static UserStore createInstance() {
    return new UserStore();
  }

  @Override
  public UserStore get() {
    return createInstance();
  }

  private static final class SingletonHolder {
    private static final SingletonFactory instance = new SingletonFactory();

    static SingletonFactory getInstance() {
      return instance;
    }
  }
}
