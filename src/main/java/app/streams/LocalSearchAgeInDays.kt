package app.streams

import app.di.storage.PharmacyStorageRepository
import norlator.mobile.wub.de.apothekeelixier.commons.EpochProvider
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * [IoMainSingle] which calculates how many days remain until the local search repository
 * is older than the given interval in days.
 *
 * The elapsed days since the cache's last modified timestamp are subtracted from the interval, never going below zero.
 */
class LocalSearchAgeInDays(
    private val localPharmacySearchRepo: PharmacyStorageRepository,
    private val epochProvider: EpochProvider
) : IoMainSingle<Pair<Long, TimeUnit>, Long> {

    /**
     * The injected constructor uses the EpochProvider defaults, while the primary constructor
     * accepts any clock, for example a fixed one.
     */
    @Inject
    constructor(localPharmacySearchRepo: PharmacyStorageRepository) : this(
        localPharmacySearchRepo,
        epochProvider = object : EpochProvider { }
    )

    override fun unscheduledStream(intervalInDays: Long): Single<Pair<Long, TimeUnit>> =
        Single.fromCallable {
            // Clamped at 0, so a last-modified time in the future counts as no elapsed time.
            val elapsedDaysInMillis = maxOf(epochProvider() - localPharmacySearchRepo.getLastModified(), 0L)
            // Only whole days count. With an interval of 7 and 2.9 days elapsed, the result is 7 -
            // 2 = 5, and once the interval is exceeded it stays 0.
            val searchCacheAgedDays = maxOf(intervalInDays - TimeUnit.MILLISECONDS.toDays(elapsedDaysInMillis), 0L)
            Pair(searchCacheAgedDays, TimeUnit.DAYS)
        }
}
