/*
 * Logs one fixed warning for any reload failure; the throwable itself is not logged.
 */
package app.identity

import app.torvania.support.Logger

object ReloadCartsErrorLogger : (Throwable) -> Unit {

    override operator fun invoke(p1: Throwable) {
        return Logger.warn("Could not reload carts")
    }

}
