/*
 * Builds the IssueService endpoint from two injected dependencies, a Retrofit instance and an
 * OkHttpClient, by passing both to IssueModule.provideIssueService. get() resolves both providers
 * and then calls the static method, which throws if the module returns null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.endpoints.IssueService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
public final class IssueServiceFactory implements Factory<IssueService> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Despite its name, this provider supplies the OkHttpClient handed to the module.
   */
  private final Provider<OkHttpClient> issueRepositoryProvider;

  public IssueServiceFactory(IssueModule module, Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> issueRepositoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public IssueService get() {
    // Java evaluates arguments left to right, so Retrofit is resolved before the OkHttpClient.
    // Both are resolved again on every call.
    return provideIssueService(module, retrofitProvider.get(), issueRepositoryProvider.get());
  }

  public static IssueServiceFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> issueRepositoryProvider) {
    return new IssueServiceFactory(module, retrofitProvider, issueRepositoryProvider);
  }

  /**
   * The OkHttpClient parameter is named repo and is passed to the module unchanged as its second
   * argument.
   */
  public static IssueService provideIssueService(IssueModule module, Retrofit retrofit,
      OkHttpClient repo) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideIssueService(retrofit, repo));
  }
}
