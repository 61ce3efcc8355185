/*
 * Supplies NoneSecurityStrategy objects: create() returns one shared factory, and each get()
 * builds a new strategy through newInstance(), since the strategy needs no dependencies.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoneSecurityStrategyFactory implements Factory<NoneSecurityStrategy> {
  @Override
  public NoneSecurityStrategy get() {
    return newInstance();
  }

  public static NoneSecurityStrategyFactory create() {
    return NoneSecurityStrategyFactoryHolder.INSTANCE;
  }

  public static NoneSecurityStrategy newInstance() {
    return new NoneSecurityStrategy();
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class NoneSecurityStrategyFactoryHolder {
    private static final NoneSecurityStrategyFactory INSTANCE = new NoneSecurityStrategyFactory();
  }
}
