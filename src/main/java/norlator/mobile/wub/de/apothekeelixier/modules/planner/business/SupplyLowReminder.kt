/*
 * Records, per pzn, the planned moment its tracked stock reaches zero.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.Instant

data class SupplyLowReminder(private val pzn: String, val time: Instant)
