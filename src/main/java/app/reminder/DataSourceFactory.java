/*
 * A Dagger factory that creates a ReminderObservable from the ApiConnection its provider supplies.
 */
package app.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.connection.ApiConnection;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory implements Factory<ReminderObservable> {
  private final Provider<ApiConnection> dataProvider;

  public DataSourceFactory(Provider<ApiConnection> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ReminderObservable get() {
    // Nothing is cached: every call fetches the connection and builds a new observable.
    return newInstance(dataProvider.get());
  }

  public static DataSourceFactory create(Provider<ApiConnection> dataProvider) {
    return new DataSourceFactory(dataProvider);
  }

  public static ReminderObservable newInstance(ApiConnection dataSource) {
    return new ReminderObservable(dataSource);
  }
}
