/*
 * Produces GetDrugListItemsUseCase objects from a GetAllRemindersUseCase and a ReminderInfoSingle,
 * feeding one use case into another. The source provider has the type that ReminderSourceFactory
 * yields. When it is wired to that factory, each get here also builds a new GetAllRemindersUseCase
 * through that factory's own get.
 */
package app.dayplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.ReminderInfoSingle;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderBundleFactory implements Factory<GetDrugListItemsUseCase> {
  private final Provider<GetAllRemindersUseCase> sourceProvider;

  private final Provider<ReminderInfoSingle> optionsProvider;

  public ReminderBundleFactory(Provider<GetAllRemindersUseCase> sourceProvider,
      Provider<ReminderInfoSingle> optionsProvider) {
    this.sourceProvider = sourceProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public GetDrugListItemsUseCase get() {
    // Source is fetched before options, which matches the constructor's parameter order. Both are
    // requested again on every call.
    return newInstance(sourceProvider.get(), optionsProvider.get());
  }

  public static ReminderBundleFactory create(Provider<GetAllRemindersUseCase> sourceProvider,
      Provider<ReminderInfoSingle> optionsProvider) {
    return new ReminderBundleFactory(sourceProvider, optionsProvider);
  }

  public static GetDrugListItemsUseCase newInstance(GetAllRemindersUseCase source,
      ReminderInfoSingle options) {
    return new GetDrugListItemsUseCase(source, options);
  }
}
