/*
 * Parameterless variant: start returns the implementer's unscheduled Completable passed through
 * the ioMain extension.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Completable

interface IoMainCompletable0: UnscheduledCompletable0 {
    fun start(): Completable {
        return unscheduledStream().ioMain()
    }
}
