/*
 * Supplies a constant customer number as a Single whose value is produced only when subscribed.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class CustomerNumberSingle @Inject constructor() : IoMainSingle0<String> {
  // fixed customer number
  override fun unscheduledStream(): Single<String> =
    Single.fromCallable { "90000001" }
}
