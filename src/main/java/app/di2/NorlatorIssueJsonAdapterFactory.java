/*
 * Supplies the Moshi JsonAdapter for the Issue type from the norlator domain package, built by
 * IssueModule.provideNorlatorIssueAdapter from an injected Moshi instance.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Issue;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorlatorIssueJsonAdapterFactory implements Factory<JsonAdapter<Issue>> {
  // The same IssueModule type also backs the article and the other issue adapter factories; this
  // class calls only its provideNorlatorIssueAdapter method.
  private final IssueModule module;

  private final Provider<Moshi> moshiProvider;

  public NorlatorIssueJsonAdapterFactory(IssueModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<Issue> get() {
    return provideInstance(module, moshiProvider.get());
  }

  public static NorlatorIssueJsonAdapterFactory create(IssueModule module,
      Provider<Moshi> moshiProvider) {
    return new NorlatorIssueJsonAdapterFactory(module, moshiProvider);
  }

  public static JsonAdapter<Issue> provideInstance(IssueModule module, Moshi moshi) {
    // A null adapter throws NullPointerException. Since the Reusable scope is only metadata, each
    // call asks the module again.
    return Preconditions.checkNotNull(module.provideNorlatorIssueAdapter(moshi));
  }
}
