// Stand-in for the data api v4 emergency-duty search (GET emergencyPharmacies): the pharmacies on duty at the
// requested date, in the requested town or postal code or within the radius around a position, from its duty rota.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import standin.backend.PharmacyBackend.Companion.distanceKm
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.roundToLong

class EmergencyDuties(pharmacies: List<Pharmacy>, today: LocalDate = LocalDate.now()) : (RecordedRequest) -> MockResponse? {

    private class Duty(val pharmacy: Pharmacy, val start: ZonedDateTime, val end: ZonedDateTime)

    /** The rota: a duty runs from 08:30 of its day (counted from [today]) to 08:30 of the next. */
    private val duties = listOf("10000001" to 0L, "10000003" to 0L, "20000004" to 0L, "10000002" to 1L).map { (number, day) ->
        val start = today.plusDays(day).atTime(8, 30).atZone(ZoneId.systemDefault())
        Duty(pharmacies.first { it.customerNumber == number }, start, start.plusDays(1))
    }

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    override fun invoke(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl?.takeIf { it.encodedPath == "/avo/v4/emergencyPharmacies" } ?: return null
        val day = url.queryParameter("date")?.let(LocalDate::parse)?.atStartOfDay(ZoneId.systemDefault())
            ?: return MockResponse().setResponseCode(400)
        val onDuty = duties.filter { it.start < day.plusDays(1) && it.end > day }
        val latitude = url.queryParameter("latitude")?.toDoubleOrNull()
        val longitude = url.queryParameter("longitude")?.toDoubleOrNull()
        val city = url.queryParameter("city")?.trim()
        val found: List<Pair<Duty, Double?>> = when {
            latitude != null && longitude != null -> {
                val radiusKm = (url.queryParameter("radius")?.toDoubleOrNull() ?: return MockResponse().setResponseCode(400)) / 1000
                onDuty.map { it to distanceKm(latitude, longitude, it.pharmacy.latitude, it.pharmacy.longitude) }
                    .filter { it.second <= radiusKm }
                    .sortedBy { it.second }
            }
            city != null -> onDuty.filter { it.pharmacy.city.equals(city, true) || it.pharmacy.postalCode.startsWith(city) }
                .map { it to null }
            else -> return MockResponse().setResponseCode(400)
        }
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: found.size
        val body = mapOf(
            "total" to found.size,
            "limit" to limit,
            "offset" to 0,
            "results" to found.take(limit).map { (duty, distance) -> resultOf(duty, distance) }
        )
        return MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))
    }

    private fun resultOf(duty: Duty, distanceKm: Double?) = duty.pharmacy.let { p ->
        mapOf(
            "name" to p.name,
            "contact" to mapOf("phone" to p.phone, "email" to p.email, "homepage" to p.homepage),
            "location" to mapOf(
                "address" to mapOf("street" to p.street, "postalCode" to p.postalCode, "city" to p.city, "country" to "DE"),
                "geoLocation" to mapOf("latitude" to p.latitude, "longitude" to p.longitude),
                "distance" to distanceKm?.let { (it * 1000).roundToLong() / 1000.0 }
            ),
            "emergencyService" to mapOf(
                "startDate" to duty.start.toInstant().toString(),
                "endDate" to duty.end.toInstant().toString()
            )
        )
    }
}
