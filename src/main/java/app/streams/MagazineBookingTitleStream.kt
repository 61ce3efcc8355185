/*
 * Turns a booked magazine id into a title, with the lookup deferred until the Single is
 * subscribed.
 */
package app.streams

import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain.MagazineBookingTitle
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain.MagazineTitles
import io.reactivex.Single
import javax.inject.Inject

/**
 * Creating a [MagazineBookingTitle] for a booked magazine id.
 */
class MagazineBookingTitleStream @Inject constructor(
    @ForActivity private val context: Context
) : IoMainSingle<MagazineBookingTitle, String> {

    /**
     * fromCallable turns an exception thrown during the lookup into an error of the Single.
     */
    override fun unscheduledStream(bookedId: String): Single<MagazineBookingTitle> =
        Single.fromCallable { createBookingTitle(bookedId) }

    /**
     * If MagazineTitles.get returns UNKNOWN for the id, the raw id is kept in an Unknown result so
     * that something can still be shown. Otherwise the title's string resource is resolved through
     * the context.
     */
    private fun createBookingTitle(bookingId: String) =
        MagazineTitles.get(bookingId)
            .let {
                if (it != MagazineTitles.UNKNOWN) {
                    MagazineBookingTitle.Mapped(context.getString(it.titleResId))
                } else {
                    MagazineBookingTitle.Unknown(bookingId)
                }
            }
}
