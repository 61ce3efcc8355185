/*
 * Function object that logs a tracker start-up failure's message at verbose level.
 */
package app.tracking

import app.torvania.support.Logger

internal object TrackerInitErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable)  {
        Logger.verbose("Failed to initialize tracker due to error= ${e.message}")
    }
}
