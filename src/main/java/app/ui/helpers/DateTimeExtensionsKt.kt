/*
 * Converts between threeten date-times, java.util.Date and epoch milliseconds by passing each
 * value through an Instant in a zone, which is the device default unless one is given.
 */
@file:JvmName("DateTimeExtensionsKt")

package app.ui.helpers

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDateTime
import java.util.Date

/**
 * A local time that falls in a daylight-saving gap moves forward by the gap length, and one in an
 * overlap takes the earlier offset.
 */
fun LocalDateTime.localDateTimeToDate(zoneId: ZoneId = ZoneId.systemDefault()): Date =
    Date(atZone(zoneId).toInstant().toEpochMilli())

/**
 * The same instant can give different dates: 0L is 1970-01-01 in UTC but 1969-12-31 in any zone
 * behind UTC.
 */
fun Long.epochToLocalDate(zoneId: ZoneId = ZoneId.systemDefault()): LocalDate =
    Instant.ofEpochMilli(this).atZone(zoneId).toLocalDate()

fun Long.epochToLocalDateTime(zoneId: ZoneId): LocalDateTime =
    Instant.ofEpochMilli(this).atZone(zoneId).toLocalDateTime()

fun Date.dateToLocalDateTime(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime =
    time.epochToLocalDateTime(zoneId)
