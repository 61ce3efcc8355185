/*
 * Function type whose default call returns the current time in epoch milliseconds.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import org.threeten.bp.Instant

interface EpochProvider : () -> Long {
    override fun invoke(): Long {
        return Instant.now().toEpochMilli()
    }
}
