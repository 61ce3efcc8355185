/*
 * Dagger-generated factory for WidgetDeserializer, which has no dependencies. The factory itself
 * is one shared instance held in a nested class, while each get() still builds a new deserializer.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetDeserializer_Factory implements Factory<WidgetDeserializer> {
  @Override
  public WidgetDeserializer get() {
    return newInstance();
  }

  public static WidgetDeserializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetDeserializer newInstance() {
    return new WidgetDeserializer();
  }

  /**
   * Holder idiom: INSTANCE is created once, on the first call to create(), and class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final WidgetDeserializer_Factory INSTANCE = new WidgetDeserializer_Factory();
  }
}
