/*
 * Supplies a fixed cover image URL as a Single.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class CoverImageUrlSingle @Inject constructor(): IoMainSingle0<String> {

    /**
     * fromCallable defers the lookup until subscription.
     */
    override fun unscheduledStream(): Single<String> =
        Single.fromCallable { coverImageUrl() }
}

private fun coverImageUrl(): String {
    return "https://media.example/cover/current/3d/small/au.png"
}
