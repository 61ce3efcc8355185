package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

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
public final class NoArgFactory implements Factory<ActivityModule> {
  @Override
  public ActivityModule get() {
    return newInstance();
  }

  public static NoArgFactory create() {
    return SingletonHolder.instance;
  }

  public static ActivityModule newInstance() {
    return new ActivityModule();
  }

  private static final class SingletonHolder {
    private static final NoArgFactory instance = new NoArgFactory();
  }
}
