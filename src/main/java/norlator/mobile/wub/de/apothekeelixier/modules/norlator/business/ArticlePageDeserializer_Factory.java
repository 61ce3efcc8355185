/*
 * Dagger-generated factory that creates an ArticlePageDeserializer through its no-argument
 * constructor and then field-injects the widget deserializer. With no scope in its metadata, every
 * get() call yields a new deserializer with its own page counter, wired to whatever widget
 * deserializer the provider returns at that moment.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetDeserializer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticlePageDeserializer_Factory implements Factory<ArticlePageDeserializer> {
  private final Provider<WidgetDeserializer> widgetDeserializerProvider;

  public ArticlePageDeserializer_Factory(Provider<WidgetDeserializer> widgetDeserializerProvider) {
    this.widgetDeserializerProvider = widgetDeserializerProvider;
  }

  @Override
  public ArticlePageDeserializer get() {
    // newInstance does no field injection, so the injector call below is what sets
    // widgetDeserializer; without it the field would stay null.
    ArticlePageDeserializer instance = newInstance();
    ArticlePageDeserializer_MembersInjector.injectWidgetDeserializer(instance, widgetDeserializerProvider.get());
    return instance;
  }

  public static ArticlePageDeserializer_Factory create(
      Provider<WidgetDeserializer> widgetDeserializerProvider) {
    return new ArticlePageDeserializer_Factory(widgetDeserializerProvider);
  }

  public static ArticlePageDeserializer newInstance() {
    return new ArticlePageDeserializer();
  }
}
