/*
 * Factory for PznFormatter. The factory object is a lazily created singleton, but each get()
 * builds a new PznFormatter.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrugsFactory implements Factory<PznFormatter> {
  // The holder class delays creating INSTANCE until create() first touches it, and JVM class
  // initialization keeps it to one instance.
  private static final class SingletonHolder {
    private static final DrugsFactory INSTANCE = new DrugsFactory();
  }

  @Override
  public PznFormatter get() {
    return newInstance();
  }

  public static DrugsFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static PznFormatter newInstance() {
    return new PznFormatter();
  }
}
