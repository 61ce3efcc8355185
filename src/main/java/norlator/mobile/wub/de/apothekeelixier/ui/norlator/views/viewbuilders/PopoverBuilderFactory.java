/*
 * Dagger Factory for PopoverViewBuilder, which takes no dependencies. One shared factory serves
 * all callers, while get() still makes a new builder each time.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopoverBuilderFactory implements Factory<PopoverViewBuilder> {
  @Override
  public PopoverViewBuilder get() {
    return newInstance();
  }

  public static PopoverBuilderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PopoverViewBuilder newInstance() {
    return new PopoverViewBuilder();
  }

  // The JVM creates INSTANCE once, thread-safely, when this holder class is first initialised by a
  // getInstance call.
  private static final class InstanceHolder {
    private static final PopoverBuilderFactory INSTANCE = new PopoverBuilderFactory();

    static PopoverBuilderFactory getInstance() {
      return INSTANCE;
    }
  }
}
