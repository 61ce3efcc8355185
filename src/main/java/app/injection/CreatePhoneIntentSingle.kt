/*
 * Wraps the injected helper's phone Intent for a number in a Single that is evaluated lazily.
 */
package app.injection

import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import app.torvania.support.IntentActions
import javax.inject.Inject

class CreatePhoneIntentSingle @Inject constructor(
    private val intentActions: IntentActions
) : IoMainSingle<Intent, String> {

    /**
     * Nothing is built until subscription, and a thrown exception becomes the Single's error.
     */
    override fun unscheduledStream(phone: String): Single<Intent> = Single.fromCallable {
        buildPhoneIntent(phone)
    }

    private fun buildPhoneIntent(phone: String): Intent = intentActions.phoneIntent(phone)
}
