/*
 * Dagger factory that creates DataImporter by constructor injection from six providers. The
 * qualifier metadata names ForActivity and ImportEvent, so the Context and the Boolean
 * PublishProcessor come from qualified bindings and not the plain ones. The scope metadata is
 * empty, so the type is unscoped and each get builds a new importer.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence;

import android.content.Context;

import app.di4.UserStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity","norlator.mobile.wub.de.apothekeelixier.dagger.ImportEvent"})
@DaggerGenerated
public final class DataImporter_Factory implements Factory<DataImporter> {
  private final Provider<Context> contextProvider;

  private final Provider<DrugDatabase> dbManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  // Supplies the processor bound under the ImportEvent qualifier; which instance comes back
  // depends on that binding's scope.
  private final Provider<PublishProcessor<Boolean>> processorProvider;

  private final Provider<FileEncrypter> fileEncrypterProvider;

  private final Provider<Zipper> zipperProvider;

  public DataImporter_Factory(Provider<Context> contextProvider,
      Provider<DrugDatabase> dbManagerProvider, Provider<UserStorage> userStorageProvider,
      Provider<PublishProcessor<Boolean>> processorProvider,
      Provider<FileEncrypter> fileEncrypterProvider, Provider<Zipper> zipperProvider) {
    this.contextProvider = contextProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.processorProvider = processorProvider;
    this.fileEncrypterProvider = fileEncrypterProvider;
    this.zipperProvider = zipperProvider;
  }

  @Override
  public DataImporter get() {
    // Every get pulls a fresh value from each of the six providers and passes them in constructor
    // order.
    return newInstance(contextProvider.get(), dbManagerProvider.get(), userStorageProvider.get(), processorProvider.get(), fileEncrypterProvider.get(), zipperProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get is called.
  public static DataImporter_Factory create(Provider<Context> contextProvider,
      Provider<DrugDatabase> dbManagerProvider, Provider<UserStorage> userStorageProvider,
      Provider<PublishProcessor<Boolean>> processorProvider,
      Provider<FileEncrypter> fileEncrypterProvider, Provider<Zipper> zipperProvider) {
    return new DataImporter_Factory(contextProvider, dbManagerProvider, userStorageProvider, processorProvider, fileEncrypterProvider, zipperProvider);
  }

  // Lets callers that already hold the dependencies build an importer without providers; the
  // argument order must match the DataImporter constructor.
  public static DataImporter newInstance(Context context, DrugDatabase dbManager,
      UserStorage userStorage, PublishProcessor<Boolean> processor, FileEncrypter fileEncrypter,
      Zipper zipper) {
    return new DataImporter(context, dbManager, userStorage, processor, fileEncrypter, zipper);
  }
}
