/*
 * Parameterless Single variant: start returns the implementer's unscheduled Single passed through
 * the ioMain extension.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Single

interface IoMainSingle0<Return> :
    UnscheduledSingle0<Return> {
    fun start(): Single<Return> {
        return unscheduledStream().ioMain()
    }
}
