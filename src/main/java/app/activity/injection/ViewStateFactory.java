/*
 * Dagger Factory for HtmlPageViewBuilder. get() creates a new builder through newInstance() on
 * each call, and create() returns a single shared, stateless factory instance.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class ViewStateFactory implements Factory<HtmlPageViewBuilder> {
  @Override
  public HtmlPageViewBuilder get() {

    return newInstance();
  }

  public static ViewStateFactory create() {

    return InstanceHolder.INSTANCE;
  }

  public static HtmlPageViewBuilder newInstance() {
    return new HtmlPageViewBuilder();
  }

  /**
   * Holding INSTANCE in a nested class delays its construction until create() first runs. The JVM
   * makes that construction happen only once.
   */
  private static final class InstanceHolder {
    private static final ViewStateFactory INSTANCE = new ViewStateFactory();
  }
}
