// Stand-in for the pharmacy data backend: the pharmacies and texts it holds.
package standin.backend

/** One pharmacy as the backend keeps it; [features] names the appConfig switches that are on. */
data class Pharmacy(
    val customerNumber: String,
    val name: String,
    val code: String,
    val cooperationId: String,
    val street: String,
    val postalCode: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val phone: String,
    val email: String,
    val fax: String = "",
    val homepage: String = "",
    val shop: String = "",
    val chat: String = "",
    val pharmacistNames: List<String> = emptyList(),
    val hasAppSubscription: Boolean = true,
    val individualAppId: String? = null,
    val features: Set<String> = emptySet(),
    val message: String = "",
    val branches: List<String> = emptyList(),
    val weekdayHours: List<Pair<String, String>> = listOf("08:00" to "13:00", "14:00" to "18:30"),
    val saturdayHours: List<Pair<String, String>> = listOf("08:30" to "13:00"),
    val closedDates: List<String> = emptyList()
)

val ALL_FEATURES = setOf(
    "leaflet", "offers", "openingHours", "emergencyPharmacySearch", "interactionCheck", "serviceCatalogItems",
    "languageSelection", "pharmacyInfo", "tracking", "email", "callback", "preorder", "alsaria", "alsaria.reminder",
    "homepage", "shop", "chat", "printMagazines.preview", "printMagazines.reservation", "facetime",
    "library", "library.news", "library.advice", "library.glossary", "library.healingPlants", "library.laboratoryValues"
)

val PHARMACIES = listOf(
    Pharmacy(
        customerNumber = "10000001", name = "Stern-Apotheke", code = "STERN1", cooperationId = "COOP-A",
        street = "Marienstraße 1", postalCode = "80331", city = "München", latitude = 48.1374, longitude = 11.5755,
        phone = "089 1000001", email = "info@stern-apotheke.example", fax = "089 1000002",
        homepage = "https://stern-apotheke.example", shop = "https://stern-apotheke.example/shop",
        chat = "https://stern-apotheke.example/chat", pharmacistNames = listOf("Anna Stern"),
        features = ALL_FEATURES, message = "Diese Woche: Blutdruck messen ohne Termin.", branches = listOf("10000002"),
        closedDates = listOf("2026-12-24T00:00:00Z", "2026-12-31T00:00:00Z")
    ),
    Pharmacy(
        customerNumber = "10000002", name = "Linden-Apotheke", code = "LINDE2", cooperationId = "COOP-A",
        street = "Lindenweg 12", postalCode = "80333", city = "München", latitude = 48.1500, longitude = 11.5800,
        phone = "089 2000001", email = "kontakt@linden-apotheke.example", homepage = "https://linden-apotheke.example",
        pharmacistNames = listOf("Bernd Linde", "Clara Linde"),
        features = setOf("leaflet", "openingHours", "emergencyPharmacySearch", "interactionCheck", "preorder", "alsaria", "homepage")
    ),
    Pharmacy(
        customerNumber = "10000003", name = "Rosen-Apotheke am Markt", code = "ROSE3", cooperationId = "COOP-B",
        street = "Am Markt 3", postalCode = "81667", city = "München", latitude = 48.1351, longitude = 11.6000,
        phone = "089 3000001", email = "rosen@apotheke.example", hasAppSubscription = false,
        features = setOf("leaflet", "openingHours"), saturdayHours = emptyList()
    ),
    Pharmacy(
        customerNumber = "20000004", name = "Apotheke am Dom", code = "DOM4", cooperationId = "COOP-B",
        street = "Domplatz 4", postalCode = "10178", city = "Berlin", latitude = 52.5192, longitude = 13.4010,
        phone = "030 4000001", email = "dom@apotheke.example", pharmacistNames = listOf("Dora Dom"),
        individualAppId = "example.apotheke.dom",
        features = setOf("leaflet", "offers", "openingHours", "interactionCheck", "tracking", "library", "library.news")
    )
)

/** The drug api's app texts, by key. */
val TEXTS = mapOf(
    "common.legalnotice" to "Die Angaben ersetzen nicht die Beratung in Ihrer Apotheke.",
    "bpz.legalnotice" to "Beipackzettel: Angaben ohne Gewähr. Fragen Sie Ihren Arzt oder Apotheker.",
    "bpz.base.notice_out_of_sale" to "Dieses Arzneimittel ist nicht mehr im Handel.",
    "bpz.base.notice_withdrawn" to "Dieses Arzneimittel wurde zurückgerufen.",
    "wwc.legalnotice" to "Der Wechselwirkungs-Check ersetzt nicht die Beratung in Ihrer Apotheke.",
    "wwc.intro" to "Prüfen Sie, ob sich Ihre Arzneimittel vertragen.",
    "wwc.apps.max_fams" to "Es können höchstens 15 Arzneimittel zugleich geprüft werden.",
    "wwc.warning" to "Bitte setzen Sie kein Arzneimittel ohne Rücksprache ab.",
    "wwc.no_results" to "Es wurden keine Wechselwirkungen gefunden.",
    "wwc.result.explanation" to "Die Ergebnisse sind nach Schweregrad geordnet."
)
