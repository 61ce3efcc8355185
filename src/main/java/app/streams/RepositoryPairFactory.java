/*
 * Builds ReminderUpdateCompletable objects from a DrugInventoryWriter and a
 * DrugInventoryCompletable. DrugInventoryWriter is the type that ProviderHolderFactory constructs,
 * so resolving this binding can also construct a writer.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryPairFactory implements Factory<ReminderUpdateCompletable> {
  /**
   * Named as a write repository, this field provides DrugInventoryWriter, the first constructor
   * argument.
   */
  private final Provider<DrugInventoryWriter> writeRepositoryProvider;

  private final Provider<DrugInventoryCompletable> drugInventoryCompletableProvider;

  public RepositoryPairFactory(Provider<DrugInventoryWriter> writeRepositoryProvider,
      Provider<DrugInventoryCompletable> drugInventoryCompletableProvider) {
    this.writeRepositoryProvider = writeRepositoryProvider;
    this.drugInventoryCompletableProvider = drugInventoryCompletableProvider;
  }

  /**
   * The writer is resolved before the completable, and a new ReminderUpdateCompletable is built on
   * each call.
   */
  @Override
  public ReminderUpdateCompletable get() {
    return newInstance(writeRepositoryProvider.get(), drugInventoryCompletableProvider.get());
  }

  public static RepositoryPairFactory create(
      Provider<DrugInventoryWriter> writeRepositoryProvider,
      Provider<DrugInventoryCompletable> drugInventoryCompletableProvider) {
    return new RepositoryPairFactory(writeRepositoryProvider, drugInventoryCompletableProvider);
  }

  /**
   * Parameter order must match the ReminderUpdateCompletable constructor.
   */
  public static ReminderUpdateCompletable newInstance(
      DrugInventoryWriter writeRepository, DrugInventoryCompletable drugInventoryCompletable) {
    return new ReminderUpdateCompletable(writeRepository, drugInventoryCompletable);
  }
}
