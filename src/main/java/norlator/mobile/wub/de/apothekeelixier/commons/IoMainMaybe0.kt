/*
 * Parameterless Maybe variant: start returns the implementer's unscheduled Maybe passed through
 * the ioMain extension.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import app.ui.helpers.ioMain
import io.reactivex.Maybe

interface IoMainMaybe0<Return> : UnscheduledMaybe0<Return> {
    fun start(): Maybe<Return> {
        return unscheduledStream().ioMain()
    }
}
