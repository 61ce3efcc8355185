@file:JvmName("DateTimeExtensionsKt")

package app.ui.helpers

import org.threeten.bp.Instant as Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId as TimeZones
import org.threeten.bp.LocalDateTime as Timestamp
import java.util.Date

fun Timestamp.localDateTimeToDate(zoneId: TimeZones = TimeZones.systemDefault()): Date =
    Date(atZone(zoneId).toInstant().toEpochMilli())

fun Long.epochToLocalDate(zoneId: TimeZones = TimeZones.systemDefault()): LocalDate =
    Clock.ofEpochMilli(this).atZone(zoneId).toLocalDate()

fun Long.epochToLocalDateTime(zoneId: TimeZones): Timestamp =
    Clock.ofEpochMilli(this).atZone(zoneId).toLocalDateTime()

fun Date.dateToLocalDateTime(zoneId: TimeZones = TimeZones.systemDefault()): Timestamp =
    time.epochToLocalDateTime(zoneId)
