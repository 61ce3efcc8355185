/*
 * Supplies IsAppUniversalUseCase, which has no dependencies. create() returns one shared factory,
 * but each get() still builds a new use case.
 */
package di.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientFactory implements Factory<IsAppUniversalUseCase> {
  @Override
  public IsAppUniversalUseCase get() {
    return newInstance();
  }

  public static DataClientFactory create() {
    // The holder class is initialised only on first access, and the JVM makes that initialisation
    // happen once.
    return ClientHolder.INSTANCE;
  }

  public static IsAppUniversalUseCase newInstance() {
    return new IsAppUniversalUseCase();
  }

  /**
   * Lazy holder for the single factory instance.
   */
  private static final class ClientHolder {
    private static final DataClientFactory INSTANCE = new DataClientFactory();
  }
}
