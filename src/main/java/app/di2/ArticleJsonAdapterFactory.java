/*
 * Builds the Moshi JsonAdapter for Article through IssueModule.provideArticleAdapter, taking the
 * Moshi instance from an injected provider at call time.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Records the Reusable scope as metadata only. get itself keeps no adapter, so any reuse depends
 * on whatever holds this factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArticleJsonAdapterFactory implements Factory<JsonAdapter<Article>> {
  private final IssueModule module;

  private final Provider<Moshi> moshiProvider;

  public ArticleJsonAdapterFactory(IssueModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<Article> get() {
    return provideInstance(module, moshiProvider.get());
  }

  public static ArticleJsonAdapterFactory create(IssueModule module,
      Provider<Moshi> moshiProvider) {
    return new ArticleJsonAdapterFactory(module, moshiProvider);
  }

  // Static entry point that bypasses the providers. The non-null check turns a null adapter from
  // the module into an immediate NullPointerException.
  public static JsonAdapter<Article> provideInstance(IssueModule module, Moshi moshi) {
    return Preconditions.checkNotNull(module.provideArticleAdapter(moshi));
  }
}
