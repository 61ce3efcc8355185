/*
 * Holds the pharmacy app's per-feature switches as one parcelable value, built from an app-config
 * entity, and answers which navigation drawer entries to show. The secondary constructor maps each
 * entity section into a small feature object, most of them carrying just an enabled flag. The
 * drawer methods only read that state, mixing the flags with AppPaths.isAvo and a caller-supplied
 * tablet flag.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import app.torvania.support.AppPaths
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every property type
 * here must itself be parcelable for the class to compile.
 */
@Parcelize
@Keep
data class PharmacyAppConfig(
        var leaflet: Leaflet,
        var preorder: Preorder,
        var alsaria: AlsaRia,
        var message: Message,
        val homepage: Homepage,
        var shop: Shop,
        var printMagazines: PrintMagazines,
        var specialOffers: SpecialOffers,
        val openingHours: OpeningHoursWidget,
        val emergencyPharmacySearch: EmergencyPharmacySearch,
        var interactionCheck: InteractionCheck,
        val serviceCatalogItems: ServiceCatalogItems,
        val advice: Advice,
        val callback: Callback,
        val languageSelection: LanguageSelection,
        val news: News,
        val userInteractionBlockage: UserInteractionBlockage,
        val preorderBranches: PreorderBranches,
        val email: Email,
        val tracking:Tracking,
        val pharmacyInfo: PharmacyInfo,
        val facetime:Facetime,
        val chat:Chat?) : Parcelable {


    /**
     * Preorder always gets null as its third argument here. Advice and PreorderBranches receive
     * whole entity sections. News reads entity.library.newsEnabled, and specialOffers reads
     * entity.offers. Chat is nullable in the type, but this path always builds one.
     */
    constructor(entity: DalreZoEntity.AppConfigEntity) : this(leaflet = Leaflet(
            entity.leaflet.enabled),
            preorder = Preorder(
                    entity.preorder.enabled,
                    entity.preorder.preorderEmail, null),
            alsaria = AlsaRia(
                    entity.alsaria.enabled,
                    entity.alsaria.reminderEnabled),
            message = Message(
                    entity.message.enabled,
                    entity.message.text),
            homepage = Homepage(
                    entity.homepage.enabled),
            shop = Shop(
                    entity.shop.enabled,
                    entity.shop.url),
            printMagazines = PrintMagazines(
                    entity.printMagazines.enabled,
                    entity.printMagazines.previewEnabled,
                    entity.printMagazines.reservationEnabled),
            specialOffers = SpecialOffers(
                    entity.offers.enabled),
            openingHours = OpeningHoursWidget(
                    entity.openingHours.enabled),
            emergencyPharmacySearch = EmergencyPharmacySearch(entity.emergencyPharmacySearch.enabled),
            interactionCheck = InteractionCheck(entity.interactionCheck.enabled),
            serviceCatalogItems = ServiceCatalogItems(entity.serviceCatalogItems.enabled),
            advice = Advice(entity.library),
            callback = Callback(
                    entity.callback.enabled),
            languageSelection = LanguageSelection(
                    entity.languageSelection.enabled),
            news = News(entity.library.newsEnabled),
            userInteractionBlockage = UserInteractionBlockage(
                    entity.userInteractionBlockage.enabled),
            preorderBranches = PreorderBranches(entity.preorderBranches),
            email = Email(entity.email.enabled),
            tracking = Tracking(entity.tracking.enabled),
            pharmacyInfo = PharmacyInfo(entity.pharmacyInfo.enabled),
            facetime = Facetime(entity.facetime.enabled, entity.facetime.contact),
            chat = Chat(entity.chat.enabled,entity.chat.url)
    )

    /**
     * Ignores every config field: the result is true only on a tablet outside isAvo. For example,
     * isAvo false with isTablet true gives true, and any phone gives false.
     */
    fun isNorlatorNavDrawerEnabled(isTablet: Boolean): Boolean {
        return !AppPaths.isAvo && isTablet
    }

    /**
     * Either news or the magazine preview alone enables the entry. Otherwise it needs isAvo off,
     * advice enabled and at least one of its four sub-features. For example, with only
     * advice.enabled and glossaryEnabled set, the result is true, but it turns false once isAvo is
     * true.
     */
    fun isLibraryNavDrawerEnabled(): Boolean {
        return news.enabled ||
                printMagazines.previewEnabled ||
                (!AppPaths.isAvo && advice.enabled && (advice.adviceEnabled || advice.glossaryEnabled || advice.healingPlantsEnabled || advice.laboratoryValuesEnabled))
    }

    fun isOffersNavDrawerEnabled(): Boolean {
        return specialOffers.enabled
    }

    fun isShopNavDrawerEnabled(): Boolean {
        return shop.enabled
    }

    fun isIxtaNoNavDrawerEnabled(): Boolean {
        return serviceCatalogItems.enabled
    }

    /**
     * Tablets never get the phone entry, whatever callback.enabled holds.
     */
    fun isPhoneNavDrawerEnabled(isTablet: Boolean): Boolean {
        return !isTablet && callback.enabled
    }
}
