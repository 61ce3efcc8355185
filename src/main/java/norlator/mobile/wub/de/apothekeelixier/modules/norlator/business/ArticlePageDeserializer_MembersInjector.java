/*
 * Dagger-generated members injector that fills the package-visible widgetDeserializer field of an
 * ArticlePageDeserializer. It does so either from its stored provider through injectMembers or
 * directly through the static method, which ArticlePageDeserializer_Factory also calls right after
 * construction.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetDeserializer;

@QualifierMetadata
@DaggerGenerated
public final class ArticlePageDeserializer_MembersInjector implements MembersInjector<ArticlePageDeserializer> {
  private final Provider<WidgetDeserializer> widgetDeserializerProvider;

  public ArticlePageDeserializer_MembersInjector(
      Provider<WidgetDeserializer> widgetDeserializerProvider) {
    this.widgetDeserializerProvider = widgetDeserializerProvider;
  }

  @Override
  public void injectMembers(ArticlePageDeserializer instance) {
    injectWidgetDeserializer(instance, widgetDeserializerProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ArticlePageDeserializer.widgetDeserializer")
  public static void injectWidgetDeserializer(ArticlePageDeserializer instance,
      WidgetDeserializer widgetDeserializer) {
    // Direct field write, possible because the field has package access and this class is in the
    // same package.
    instance.widgetDeserializer = widgetDeserializer;
  }
}
