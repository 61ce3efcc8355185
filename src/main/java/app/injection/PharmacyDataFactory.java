/*
 * Assembles a CustomerNumberChangeCompletable from four collaborators: a DbBackupManager, a
 * PharmacyManager, a ResetNoReservationDialogUseCase and a ClearCartsCompletable. The constructor
 * and create only store the providers. get resolves all four in declaration order and hands them
 * to newInstance. ConfigFactory in this package builds the ResetNoReservationDialogUseCase type,
 * so resolving this binding can also pull in that factory's AppPreferences dependency.
 */
package app.injection;

import app.streams.ClearCartsCompletable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PharmacyDataFactory implements Factory<CustomerNumberChangeCompletable> {
    private final Provider<DbBackupManager> databaseProvider;

    private final Provider<PharmacyManager> pharmacyManagerProvider;

    private final Provider<ResetNoReservationDialogUseCase> repositoryProvider;

    private final Provider<ClearCartsCompletable> serviceProvider;

    public PharmacyDataFactory(Provider<DbBackupManager> databaseProvider,
            Provider<PharmacyManager> pharmacyManagerProvider,
            Provider<ResetNoReservationDialogUseCase> repositoryProvider,
            Provider<ClearCartsCompletable> serviceProvider) {
        this.databaseProvider = databaseProvider;
        this.pharmacyManagerProvider = pharmacyManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static PharmacyDataFactory create(Provider<DbBackupManager> databaseProvider,
            Provider<PharmacyManager> pharmacyManagerProvider,
            Provider<ResetNoReservationDialogUseCase> repositoryProvider,
            Provider<ClearCartsCompletable> serviceProvider) {
        return new PharmacyDataFactory(databaseProvider, pharmacyManagerProvider, repositoryProvider, serviceProvider);
    }

    public static CustomerNumberChangeCompletable newInstance(DbBackupManager database,
            PharmacyManager pharmacyManager, ResetNoReservationDialogUseCase repository,
            ClearCartsCompletable service) {
        // Arguments follow the CustomerNumberChangeCompletable constructor: database, pharmacy
        // manager, reset use case, then cart clearer. All four parameter types differ, so swapping
        // any two would fail to compile.
        return new CustomerNumberChangeCompletable(database, pharmacyManager, repository, service);
    }

    @Override
    public CustomerNumberChangeCompletable get() {
        // All four providers are called on every get, so an exception from any of them is thrown
        // here before the completable is created.
        return newInstance(databaseProvider.get(), pharmacyManagerProvider.get(), repositoryProvider.get(), serviceProvider.get());
    }
}
