/*
 * Supplies PopoverWidgetRules through Dagger's Factory: get() and newInstance() both build a new,
 * argument-free instance on every call, and create() always returns the one shared factory.
 */
package app.widget.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmptyFactory implements Factory<PopoverWidgetRules> {
  @Override
  public PopoverWidgetRules get() {
    return newInstance();
  }

  public static EmptyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopoverWidgetRules newInstance() {
    return new PopoverWidgetRules();
  }

  /**
   * Lazily built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final EmptyFactory INSTANCE = new EmptyFactory();
  }
}
