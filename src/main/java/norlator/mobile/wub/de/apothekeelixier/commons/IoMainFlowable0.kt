/*
 * Parameterless Flowable variant: start returns the implementer's unscheduledStream after applying
 * the ioMain extension.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Flowable

interface IoMainFlowable0<Return> : UnscheduledOFlowable0<Return> {
    fun start(): Flowable<Return> {
        return unscheduledStream().ioMain()
    }
}
