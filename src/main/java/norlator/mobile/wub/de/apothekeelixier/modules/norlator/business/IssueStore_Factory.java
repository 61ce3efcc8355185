/*
 * Dagger-generated factory that builds an IssueCreatorImpl from a Moshi adapter for Issue and an
 * ArticlePageDeserializer, both pulled from providers at get() time. The ArticlePageDeserializer
 * binding is unscoped, so each store built here receives its own deserializer and with it its own
 * page counter. The application-scope metadata leaves reuse of the resulting store to the
 * generated component.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Issue;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IssueStore_Factory implements Factory<IssueCreatorImpl> {
  private final Provider<JsonAdapter<Issue>> adapterProvider;

  private final Provider<ArticlePageDeserializer> issueDeserializerProvider;

  public IssueStore_Factory(Provider<JsonAdapter<Issue>> adapterProvider,
      Provider<ArticlePageDeserializer> issueDeserializerProvider) {
    this.adapterProvider = adapterProvider;
    this.issueDeserializerProvider = issueDeserializerProvider;
  }

  @Override
  public IssueCreatorImpl get() {
    return newInstance(adapterProvider.get(), issueDeserializerProvider.get());
  }

  public static IssueStore_Factory create(Provider<JsonAdapter<Issue>> adapterProvider,
      Provider<ArticlePageDeserializer> issueDeserializerProvider) {
    return new IssueStore_Factory(adapterProvider, issueDeserializerProvider);
  }

  /**
   * Argument order matches the IssueCreatorImpl constructor: the adapter first, then the page
   * deserializer.
   */
  public static IssueCreatorImpl newInstance(JsonAdapter<Issue> adapter,
      ArticlePageDeserializer issueDeserializer) {
    return new IssueCreatorImpl(adapter, issueDeserializer);
  }
}
