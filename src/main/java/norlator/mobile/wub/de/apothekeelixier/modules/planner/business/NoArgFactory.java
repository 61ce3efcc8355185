/*
 * Dagger factory for ReminderIntents, which needs no dependencies. create() always returns one
 * shared factory, but each get() or newInstance() builds a new ReminderIntents.
 */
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
public final class NoArgFactory implements Factory<ReminderIntents> {
  @Override
  public ReminderIntents get() {
    return newInstance();
  }

  public static NoArgFactory create() {
    return SingletonHolder.instance;
  }

  public static ReminderIntents newInstance() {
    return new ReminderIntents();
  }

  // The holder class is initialized on the first create() call, and JVM class initialization makes
  // that single instance thread-safe.
  private static final class SingletonHolder {
    private static final NoArgFactory instance = new NoArgFactory();
  }
}
