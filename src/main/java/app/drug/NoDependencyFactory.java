/*
 * Supplies DrugListSelectionUseCase, which takes no constructor arguments. The factory therefore
 * holds no state, and one shared factory instance serves every caller.
 */
package app.drug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoDependencyFactory implements Factory<DrugListSelectionUseCase> {
  @Override
  public DrugListSelectionUseCase get() {
    return newInstance();
  }

  public static NoDependencyFactory create() {
    return SingletonHolder.instance();
  }

  public static DrugListSelectionUseCase newInstance() {
    return new DrugListSelectionUseCase();
  }

  private static final class SingletonHolder {
    /**
     * This is initialized when the holder class is first used, on the first create() call. Every
     * later create() returns this same factory.
     */
    private static final NoDependencyFactory INSTANCE = new NoDependencyFactory();

    static NoDependencyFactory instance() {
      return INSTANCE;
    }
  }
}
