/*
 * Builds a WidgetRulesDispatcher from a PharmacyWidgetRules and a ButtonWidgetRules, the two types
 * that SessionStoreFactory and SessionStateFactory in this package produce. Both providers are
 * stored at construction and queried only in get(), the pharmacy rules first. Each call returns a
 * new dispatcher whose inputs are only as shared as the providers make them.
 */
package app.homescreen4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionHolderFactory implements Factory<WidgetRulesDispatcher> {
  private final Provider<PharmacyWidgetRules> sessionStoreProvider;

  private final Provider<ButtonWidgetRules> sessionProvider;

  public SessionHolderFactory(
      Provider<PharmacyWidgetRules> sessionStoreProvider,
      Provider<ButtonWidgetRules> sessionProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SessionHolderFactory create(
      Provider<PharmacyWidgetRules> sessionStoreProvider,
      Provider<ButtonWidgetRules> sessionProvider) {
    return new SessionHolderFactory(sessionStoreProvider, sessionProvider);
  }

  public static WidgetRulesDispatcher newInstance(
      PharmacyWidgetRules sessionStore, ButtonWidgetRules session) {
    return new WidgetRulesDispatcher(sessionStore, session);
  }

  @Override
  public WidgetRulesDispatcher get() {
    return newInstance(sessionStoreProvider.get(), sessionProvider.get());
  }
}
