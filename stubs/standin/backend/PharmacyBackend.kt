// Stand-in for the pharmacy data backend: a server on this machine answering the data api v4 pharmacy
// endpoints (search, pharmacy with its appConfig, locations) and the drug api's texts from its own pharmacy list.
package standin.backend

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class PharmacyBackend(
    val pharmacies: List<Pharmacy> = PHARMACIES,
    val texts: Map<String, String> = TEXTS,
    /** The oldest app version the data api v4 still serves; older ones are answered 410 Gone. */
    val minimumAppVersion: String = "9.0.0"
) {

    /** The other services on this host; each answers the requests of its own paths and null to the others. */
    private val services: List<(RecordedRequest) -> MockResponse?> = listOf(
        EmergencyDuties(pharmacies), PharmacyImprints(pharmacies), ServiceCatalogService(), ArticleService(),
        HomeScreenLayouts(), PrintMagazines(pharmacies), SpecialOffers(pharmacies), DrugService(), InteractionService(),
        OrderService(pharmacies), DigitalMagazines(), ArMarkers(), SpeechService()
    )

    val server = MockWebServer().also { it.dispatcher = Answers() }

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** Starts the server and returns its url, the value for `BackendUrls.host`. */
    fun start(): String {
        server.start()
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private inner class Answers : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val url = request.requestUrl ?: return status(400)
            val version = request.getHeader("appVersion")?.split('.')?.map { it.toIntOrNull() ?: 0 }
            if (url.encodedPath.startsWith(V4) && version != null &&
                compareValuesBy(version, minimumAppVersion.split('.').map(String::toInt), { it[0] }, { it[1] }, { it[2] }) < 0
            ) return status(410)
            services.firstNotNullOfOrNull { it(request) }?.let { return it }
            if (request.method != "GET") return status(405)
            val path = url.encodedPath
            return when {
                path == "/drug/v2/texts" -> ok(texts)
                !path.startsWith(V4) -> status(404)
                path == V4 + "pharmacies" -> search(url)
                path == V4 + "pharmacies/locations" -> ok(mapOf("pharmacies" to withCooperations(url).map(::locationOf)))
                path.startsWith(V4 + "pharmacies/") && url.pathSegments.size == 4 ->
                    pharmacies.firstOrNull { it.customerNumber == url.pathSegments[3] }
                        ?.let { ok(mapOf("pharmacy" to pharmacyOf(it))) } ?: status(404)
                else -> status(404)
            }
        }
    }

    private fun search(url: HttpUrl): MockResponse {
        val latitude = url.queryParameter("latitude")?.toDoubleOrNull()
        val longitude = url.queryParameter("longitude")?.toDoubleOrNull()
        val name = url.queryParameter("name")
        val postalCode = url.queryParameter("postalCode")
        val code = url.queryParameter("code")
        val found: List<Pair<Pharmacy, Double?>> = when {
            latitude != null && longitude != null -> {
                val radiusKm = (url.queryParameter("radius")?.toDoubleOrNull() ?: return status(400)) / 1000
                withCooperations(url).map { it to distanceKm(latitude, longitude, it.latitude, it.longitude) }
                    .filter { it.second <= radiusKm }
                    .sortedBy { it.second }
            }
            name != null -> withCooperations(url).filter { it.name.contains(name.trim(), ignoreCase = true) }.map { it to null }
            postalCode != null -> withCooperations(url).filter { it.postalCode.startsWith(postalCode.trim()) }.map { it to null }
            code != null -> pharmacies.filter { it.code.equals(code.trim(), ignoreCase = true) }.map { it to null }
            else -> return status(400)
        }
        return ok(
            mapOf(
                "total" to found.size,
                "limit" to LIMIT,
                "offset" to 0,
                "pharmacies" to found.take(LIMIT).map { (pharmacy, distance) -> searchEntryOf(pharmacy, distance) }
            )
        )
    }

    /** The pharmacies of the requested cooperations (`cooperationId` repeated, or `cooperationId[]`); all if none asked. */
    private fun withCooperations(url: HttpUrl): List<Pharmacy> {
        val ids = (url.queryParameterValues("cooperationId") + url.queryParameterValues("cooperationId[]")).filterNotNull()
        return if (ids.isEmpty()) pharmacies else pharmacies.filter { it.cooperationId in ids }
    }

    private fun searchEntryOf(p: Pharmacy, distanceKm: Double?) = mapOf(
        "customerNumber" to p.customerNumber,
        "name" to p.name,
        "code" to p.code,
        "cooperationId" to p.cooperationId,
        "homepage" to p.homepage,
        "contact" to contactOf(p),
        "location" to mapOf(
            "address" to addressOf(p),
            "geoLocation" to mapOf(
                "latitude" to p.latitude,
                "longitude" to p.longitude,
                "distance" to distanceKm?.let { (it * 1000).roundToLong() / 1000.0 }
            )
        ),
        "pharmacistNames" to p.pharmacistNames,
        "hasAppSubscription" to p.hasAppSubscription,
        "individualApp" to p.individualAppId?.let { mapOf("appId" to it) }
    )

    private fun pharmacyOf(p: Pharmacy) = mapOf(
        "customerNumber" to p.customerNumber,
        "name" to p.name,
        "contact" to contactOf(p),
        "location" to mapOf(
            "address" to addressOf(p),
            "geoLocation" to mapOf("latitude" to p.latitude, "longitude" to p.longitude)
        ),
        "profession" to "Apotheke",
        "hasAppSubscription" to p.hasAppSubscription,
        "pharmacistNames" to p.pharmacistNames,
        "cooperationId" to p.cooperationId,
        "openingHours" to mapOf(
            // every day of the week is listed, a closed one without opening times
            "openingHoursDuringWeek" to WEEKDAYS.map { day -> mapOf("day" to day, "openTimes" to slotsOf(p.weekdayHours)) } +
                mapOf("day" to "SAT", "openTimes" to slotsOf(p.saturdayHours)) + mapOf("day" to "SUN", "openTimes" to slotsOf(emptyList())),
            "closedDates" to p.closedDates
        ),
        "chat" to linkOf(p, "chat", p.chat),
        "appConfig" to appConfigOf(p)
    )

    private fun appConfigOf(p: Pharmacy): Map<String, Any> {
        fun on(feature: String) = feature in p.features
        fun enabled(feature: String) = mapOf("enabled" to on(feature))
        return mapOf(
            "leaflet" to enabled("leaflet"),
            "offers" to enabled("offers"),
            "openingHours" to enabled("openingHours"),
            "emergencyPharmacySearch" to enabled("emergencyPharmacySearch"),
            "interactionCheck" to enabled("interactionCheck"),
            "serviceCatalogItems" to enabled("serviceCatalogItems"),
            "languageSelection" to enabled("languageSelection"),
            "pharmacyInfo" to enabled("pharmacyInfo"),
            "tracking" to enabled("tracking"),
            "userInteractionBlockage" to enabled("userInteractionBlockage"),
            "email" to enabled("email"),
            "callback" to enabled("callback"),
            "preorder" to mapOf("enabled" to on("preorder"), "preorderEmail" to p.email),
            "alsaria" to mapOf("enabled" to on("alsaria"), "reminderEnabled" to on("alsaria.reminder")),
            "message" to mapOf("enabled" to p.message.isNotEmpty(), "text" to p.message),
            "homepage" to linkOf(p, "homepage", p.homepage),
            "shop" to linkOf(p, "shop", p.shop),
            "chat" to linkOf(p, "chat", p.chat),
            "printMagazines" to mapOf(
                "previewEnabled" to on("printMagazines.preview"),
                "reservationEnabled" to on("printMagazines.reservation")
            ),
            "facetime" to mapOf("previewEnabled" to on("facetime"), "contact" to if (on("facetime")) p.email else ""),
            "library" to mapOf(
                "enabled" to on("library"),
                "newsEnabled" to on("library.news"),
                "adviceEnabled" to on("library.advice"),
                "glossaryEnabled" to on("library.glossary"),
                "healingPlantsEnabled" to on("library.healingPlants"),
                "laboratoryValuesEnabled" to on("library.laboratoryValues")
            ),
            "preorderBranches" to p.branches.mapNotNull { number -> pharmacies.firstOrNull { it.customerNumber == number } }
                .let { branches ->
                    mapOf(
                        "enabled" to branches.isNotEmpty(),
                        "branches" to branches.map { mapOf("name" to it.name, "customerNumber" to it.customerNumber) }
                    )
                }
        )
    }

    private fun linkOf(p: Pharmacy, feature: String, url: String) =
        mapOf("enabled" to (feature in p.features && url.isNotEmpty()), "url" to url)

    private fun slotsOf(hours: List<Pair<String, String>>) = hours.map { (start, end) -> mapOf("start" to start, "end" to end) }

    private fun locationOf(p: Pharmacy) =
        mapOf("id" to p.customerNumber, "lat" to p.latitude, "long" to p.longitude, "avo" to p.hasAppSubscription)

    private fun contactOf(p: Pharmacy) = mapOf("phone" to p.phone, "email" to p.email, "fax" to p.fax)

    private fun addressOf(p: Pharmacy) =
        mapOf("street" to p.street, "postalCode" to p.postalCode, "city" to p.city, "country" to "DE")

    private fun ok(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        private const val V4 = "/avo/v4/"
        private const val LIMIT = 50
        private const val EARTH_RADIUS_KM = 6371.0088
        private val WEEKDAYS = listOf("MON", "TUE", "WED", "THU", "FRI")

        /** Great-circle distance (haversine). */
        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
        }
    }
}
