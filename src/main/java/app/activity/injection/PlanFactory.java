/*
 * Factory for LinkViewBuilder. Every get() goes through newInstance() and returns a new builder
 * with no dependencies, and create() shares a single stateless factory.
 */
package app.activity.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class PlanFactory implements Factory<LinkViewBuilder> {
  @Override
  public LinkViewBuilder get() {

    return newInstance();
  }

  public static PlanFactory create() {

    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so that callers can build a LinkViewBuilder directly, without first obtaining the
   * factory through create().
   */
  public static LinkViewBuilder newInstance() {
    return new LinkViewBuilder();
  }

  private static final class InstanceHolder {
    private static final PlanFactory INSTANCE = new PlanFactory();
  }
}
