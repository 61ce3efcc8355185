/*
 * Supplies RescheduleCalendarWork.RescheduleCalendarWorkFactory objects to Dagger. It has no
 * dependencies, so create() returns one shared factory and each get() builds a new work factory
 * through newInstance().
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RescheduleCalendarWorkFactory_Factory implements Factory<RescheduleCalendarWork.RescheduleCalendarWorkFactory> {
  @Override
  public RescheduleCalendarWork.RescheduleCalendarWorkFactory get() {
    return newInstance();
  }

  public static RescheduleCalendarWorkFactory_Factory create() {
    return RescheduleCalendarWorkFactoryHolder.INSTANCE;
  }

  public static RescheduleCalendarWork.RescheduleCalendarWorkFactory newInstance() {
    return new RescheduleCalendarWork.RescheduleCalendarWorkFactory();
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE, and builds
   * it only once.
   */
  private static final class RescheduleCalendarWorkFactoryHolder {
    private static final RescheduleCalendarWorkFactory_Factory INSTANCE = new RescheduleCalendarWorkFactory_Factory();
  }
}
