/*
 * Resolves the current pharmacy, emergency pharmacies and app texts by combining remote services
 * with local storage and preferences. getPharmacy() reads the stored pharmacy and drops it when
 * the device is online and the refresh flag is set. When nothing is left, it fetches by the stored
 * setup's customer number, saves that result and clears the flag. Errors on that path are remapped
 * by mapPharmacyError, while the setup and cached-pharmacy accessors go straight to
 * PharmacyRepository.
 */
package app.pharmacy2;

import androidx.annotation.NonNull;

import app.torvania.support.AppPaths;
import app.torvania.support.AppPreferences;
import app.torvania.support.NetworkUtils;
import app.torvania.support.NoAvoPharmacyException;
import app.di.prefs.PharmacyRepository;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Texts;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.endpoints.DrugApiService;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZoResponse;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySetup;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacySearchResult;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.EmergencyPharmacySearchService;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.PharmacySearchService;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

@ApplicationScope
public class PharmacyManagerImpl implements PharmacyManager {
    /**
     * Shared formatter that turns the emergency date into a zero-padded year-month-day string,
     * independent of the device locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN);

    private final PharmacySearchService pharmacySearchService;
    private final EmergencyPharmacySearchService emergencyPharmacySearchService;
    private final DrugApiService drugApiService;
    private final PharmacyRepository pharmacyStorage;
    private final AppPreferences appPreferences;
    private final NetworkUtils networkStatus;

    @Inject
    public PharmacyManagerImpl(PharmacySearchService service, EmergencyPharmacySearchService emergencyService,
                               DrugApiService drugApiService,
                               PharmacyRepository pharmacyStorage, AppPreferences appPreferences,
                               NetworkUtils networkStatus) {
        this.pharmacySearchService = service;
        this.emergencyPharmacySearchService = emergencyService;
        this.drugApiService = drugApiService;
        this.pharmacyStorage = pharmacyStorage;
        this.appPreferences = appPreferences;
        this.networkStatus = networkStatus;
    }

    // Drops the stored pharmacy when a refresh from the network is due
    private MaybeSource<DalreZo> savePharmacyIfAllowed(DalreZo pharmacy) {
        if (isCacheAllowed()) {
            return Maybe.empty();
        } else {
            return Maybe.just(pharmacy);
        }
    }

    /**
     * Only a 404 HttpException while AppPaths reports isAvo is wrapped in NoAvoPharmacyException.
     * Any other error, including a 404 outside that case, is re-emitted unchanged.
     */
    private static SingleSource mapPharmacyError(Throwable throwable) {
        if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 404
                || !AppPaths.INSTANCE.isAvo()) {
            return Single.error(throwable);
        } else {
            return Single.error(new NoAvoPharmacyException(throwable));
        }
    }

    private static DalreZo toDalreZo(DalreZoResponse response) {
        return new DalreZo(response.getPharmacy());
    }

    private Boolean hasStoredPharmacy() {
        return pharmacyStorage.hasPharmacy();
    }

    /**
     * Maybe.fromCallable completes empty when getPharmacy returns null. So if the flag says a
     * pharmacy is stored but no object comes back, the remote fetch still runs.
     */
    private MaybeSource<DalreZo> fetchIfStored(Boolean hasPharmacy) {
        if (hasPharmacy) {
            return Maybe.fromCallable(pharmacyStorage::getPharmacy);
        } else {
            return Maybe.empty();
        }
    }

    /**
     * Runs only after a successful remote fetch. Clearing the flag makes later getPharmacy() calls
     * reuse this stored copy until the flag is set again.
     */
    private void storePharmacy(DalreZo pharmacy) {
        pharmacyStorage.savePharmacy(pharmacy);
        appPreferences.setShouldRefreshPharmacy(false);
    }

    private Maybe<DalreZo> loadStoredPharmacy() {
        return Maybe.fromCallable(this::hasStoredPharmacy).flatMap(this::fetchIfStored);
    }

    @NonNull
    private Single<DalreZo> fetchRemotePharmacy() {
        return getPharmacy(pharmacyStorage.getSetup().getCustomerNumber()).doOnSuccess(this::storePharmacy);
    }

    /**
     * True means a refresh is due: the device is online and the flag is set. Example: offline with
     * the flag set gives false, so the stored pharmacy is still served.
     */
    private boolean isCacheAllowed() {
        return networkStatus.isConnected() && appPreferences.shouldRefreshPharmacy();
    }

    @Nullable
    @Override
    public DalreZo getCachedPharmacy() {
        return pharmacyStorage.getPharmacy();
    }

    @NonNull
    @Override
    public Single<List<EmergencyPharmacy>> getEmergencyPharmacies(double latitude, double longitude, Calendar emergencyDate) {
        // The two trailing numbers are passed to the service as given; only the results list is
        // taken from the response.
        return emergencyPharmacySearchService
                .getEmergencyPharmacyList(latitude, longitude, dateFormat.format(emergencyDate.getTime()), 100000, 10)
                .map(EmergencyPharmacySearchResult::getResults);
    }

    @NonNull
    @Override
    public Single<List<EmergencyPharmacy>> getEmergencyPharmacies(String address, Calendar emergencyDate) {
        return emergencyPharmacySearchService
                .getEmergencyPharmacyList(address, dateFormat.format(emergencyDate.getTime()), 100000, 10)
                .map(EmergencyPharmacySearchResult::getResults);
    }

    @NonNull
    @Override
    public Single<DalreZo> getPharmacy() {
        // fetchRemotePharmacy() is called while the chain is assembled, so the setup's customer
        // number is read on every call, but its Single is subscribed only when no stored pharmacy
        // survives. Example: a stored pharmacy, online, with the flag set gives empty, then a
        // remote fetch whose result is saved. Errors from either branch pass through
        // mapPharmacyError.
        return loadStoredPharmacy().flatMap(this::savePharmacyIfAllowed)
                .switchIfEmpty(fetchRemotePharmacy())
                .onErrorResumeNext(PharmacyManagerImpl::mapPharmacyError);
    }

    @Override
    @NonNull
    public Single<DalreZo> getPharmacy(@NonNull String uuid) {
        // fetchRemotePharmacy calls this with the setup's customer number. This path neither saves
        // the result nor remaps errors.
        return pharmacySearchService.getDalreZo(uuid).map(PharmacyManagerImpl::toDalreZo);
    }

    @NonNull
    @Override
    public PharmacySetup getPharmacySetup() {
        return pharmacyStorage.getSetup();
    }

    @NotNull
    @Override
    public Single<Texts> refreshAppTexts() {
        // Stores the texts in preferences only on success; an error reaches the subscriber and
        // putTexts is not called.
        return drugApiService.getTexts().doOnSuccess(appPreferences::putTexts);
    }

    @Override
    public void setPharmacySetup(@NonNull PharmacySetup setup) {
        pharmacyStorage.saveSetup(setup);
    }
}
