/*
 * Implementers supply unscheduledStream; start returns that Completable for the given parameter
 * after applying the ioMain extension.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Completable

interface IoMainCompletable<Param> : UnscheduledCompletable<Param> {
    fun start(param: Param): Completable {
        return unscheduledStream(param).ioMain()
    }
}
