/*
 * Logs the same fixed warning for any throwable and does not pass the throwable to the logger.
 */
package app.identity

import app.torvania.support.Logger

object ReloadErrorLogger : (Throwable) -> Unit {

    override operator fun invoke(p1: Throwable) = Logger.warn("Could not reload carts")

}
