/*
 * Supplies a new VerifyPhotoTitleFieldUseCase on every get(). Its constructor needs nothing, so
 * the factory has no fields and every create() call returns the one instance kept in
 * InstanceHolder.
 */
package app.factory.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyPhotoTitleFieldUseCase_Factory implements Factory<VerifyPhotoTitleFieldUseCase> {
  @Override
  public VerifyPhotoTitleFieldUseCase get() {
    return newInstance();
  }

  public static VerifyPhotoTitleFieldUseCase_Factory create() {
    return InstanceHolder.instance();
  }

  public static VerifyPhotoTitleFieldUseCase newInstance() {
    return new VerifyPhotoTitleFieldUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first touched through instance().
     */
    private static final VerifyPhotoTitleFieldUseCase_Factory INSTANCE =
        new VerifyPhotoTitleFieldUseCase_Factory();

    static VerifyPhotoTitleFieldUseCase_Factory instance() {
      return INSTANCE;
    }
  }
}
