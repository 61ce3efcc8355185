/*
 * Supplies RescheduleAlarmsWork.Companion.RescheduleAlarmsWorkFactory objects to Dagger. The work
 * factory needs no dependencies, so create() hands out one shared factory and each get() builds a
 * fresh work factory through newInstance().
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RescheduleAlarmsWorkFactory_Factory implements Factory<RescheduleAlarmsWork.Companion.RescheduleAlarmsWorkFactory> {
  @Override
  public RescheduleAlarmsWork.Companion.RescheduleAlarmsWorkFactory get() {
    return newInstance();
  }

  public static RescheduleAlarmsWorkFactory_Factory create() {
    return RescheduleAlarmsWorkFactoryHolder.INSTANCE;
  }

  public static RescheduleAlarmsWork.Companion.RescheduleAlarmsWorkFactory newInstance() {
    return new RescheduleAlarmsWork.Companion.RescheduleAlarmsWorkFactory();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the shared factory
   * is built lazily and once.
   */
  private static final class RescheduleAlarmsWorkFactoryHolder {
    private static final RescheduleAlarmsWorkFactory_Factory INSTANCE = new RescheduleAlarmsWorkFactory_Factory();
  }
}
