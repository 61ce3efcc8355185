package unnamed

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Infix form lets callers write instant withZone zone to get a ZonedDateTime.
 */
infix fun Instant.withZone(zone: ZoneId): ZonedDateTime = ZonedDateTime.ofInstant(this, zone)
