package app.injection

import android.content.Intent
import android.content.pm.PackageManager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Ensure a phone number is provided
 * and when provided, check if there's an Activity on this phone to perform a call.
 */
class ResolvablePhoneIntentMaybe @Inject constructor(
    @ForActivity private val packageManager: PackageManager,
    private val createPhoneIntentUseCase: CreatePhoneIntentSingle
) : IoMainMaybe<String?, Intent> {

    /**
     * An empty string is not filtered here; it still builds an intent and is dropped only if
     * nothing resolves it.
     */
    override fun unscheduledStream(phone: String?): Maybe<Intent> = when (phone) {
        // Null completes without emitting, the same result as an unresolvable intent, so
        // subscribers cannot tell the two apart.
        null -> Maybe.empty()
        else -> createPhoneIntentUseCase.unscheduledStream(phone).flatMapMaybe { intent ->
            packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                ?.let { Maybe.just(intent) }
                ?: Maybe.empty()
        }
    }
}
