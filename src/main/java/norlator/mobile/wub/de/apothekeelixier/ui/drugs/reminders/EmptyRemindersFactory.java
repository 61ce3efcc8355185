/*
 * Dagger factory for NowProvider that needs no inputs. One shared factory instance serves all
 * callers, while each get builds a new NowProvider.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmptyRemindersFactory implements Factory<NowProvider> {
  @Override
  public NowProvider get() {
    return newInstance();
  }

  public static EmptyRemindersFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static NowProvider newInstance() {
    return new NowProvider();
  }

  /**
   * The holder defers creating the factory until create first runs. JVM class initialisation makes
   * that creation happen once, even across threads.
   */
  private static final class SingletonHolder {
    private static final EmptyRemindersFactory INSTANCE = new EmptyRemindersFactory();
  }
}
