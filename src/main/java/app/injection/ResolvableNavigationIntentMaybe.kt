package app.injection

import android.content.Intent
import android.content.pm.PackageManager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Check if a valid [Intent] for navigation can be created that leads to a resolvable Activity.
 * If so, forward that information using a [Maybe].
 */
class ResolvableNavigationIntentMaybe @Inject constructor(
    private val createNavigationIntent: CreateNavigationIntentSingle,
    @ForActivity private val packageManager: PackageManager
) : IoMainMaybe<PharmacySearch, Intent> {

    /**
     * resolveActivity returns null when no activity matches under MATCH_DEFAULT_ONLY; that case
     * completes empty instead of emitting an intent that startActivity would reject.
     */
    override fun unscheduledStream(pharmacySearch: PharmacySearch): Maybe<Intent> =
        createNavigationIntent.unscheduledStream(pharmacySearch).flatMapMaybe { mapIntent ->
            packageManager.resolveActivity(mapIntent, PackageManager.MATCH_DEFAULT_ONLY)
                ?.let { Maybe.just(mapIntent) }
                ?: Maybe.empty()
        }
}
