/*
 * Turns an EventBusWrapper from its provider into a NewIssueCountStream. get resolves the provider
 * and newInstance calls the constructor with it, so each request yields a new stream object.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.events.EventBusWrapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextProviderFactory implements Factory<NewIssueCountStream> {
  private final Provider<EventBusWrapper> contextProvider;

  public ContextProviderFactory(Provider<EventBusWrapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewIssueCountStream get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory on every call; it keeps only the provider reference, so several
   * factories may draw from one EventBusWrapper source.
   */
  public static ContextProviderFactory create(Provider<EventBusWrapper> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static NewIssueCountStream newInstance(EventBusWrapper context) {
    return new NewIssueCountStream(context);
  }
}
