/*
 * Supplies AnimationViewBuilder objects through Dagger's Factory interface. Both get() and
 * newInstance() build a new builder that needs no arguments, while create() returns one shared
 * factory object.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class AuthActivityFactory implements Factory<AnimationViewBuilder> {
  @Override
  public AnimationViewBuilder get() {

    return newInstance();
  }

  public static AuthActivityFactory create() {

    // The factory holds no fields, so every caller can share this one object without seeing state
    // from other callers.
    return InstanceHolder.INSTANCE;
  }

  public static AnimationViewBuilder newInstance() {
    return new AnimationViewBuilder();
  }

  private static final class InstanceHolder {
    private static final AuthActivityFactory INSTANCE = new AuthActivityFactory();
  }
}
