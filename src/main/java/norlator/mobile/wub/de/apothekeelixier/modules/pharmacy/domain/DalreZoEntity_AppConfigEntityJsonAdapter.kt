/*
 * Converts the app configuration object to and from JSON with Moshi, one JSON key per feature
 * entry. At construction a Moshi instance supplies a delegate adapter for each nested entity type.
 * fromJson walks the JSON object, hands each recognised key to its delegate, and records in a bit
 * mask which of the 22 keys it saw. When every key is present it calls the primary constructor.
 * Otherwise it looks up the Kotlin default-arguments constructor by reflection, caches it, and
 * passes the mask so that absent properties take their declared defaults. toJson writes all 22
 * keys back in the same fixed order.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is a plain constructor parameter rather than a property, so it is used only
 * while the delegate adapters below are resolved and is not kept afterwards.
 */
class DalreZoEntity_AppConfigEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalreZoEntity.AppConfigEntity>() {
    /**
     * A key's position in this list is the value selectName returns. That index picks the when
     * branch in fromJson and the mask bit the key clears, so "callback" at index 21 clears bit 21.
     * Reordering these names means reordering the branches, the mask constants and the constructor
     * arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaflet", "preorder", "alsaria", "message",
            "homepage", "shop", "chat", "printMagazines", "facetime", "offers", "openingHours",
            "emergencyPharmacySearch", "interactionCheck", "serviceCatalogItems", "library",
            "languageSelection", "pharmacyInfo", "tracking", "preorderBranches",
            "userInteractionBlockage", "email", "callback")

    /**
     * One adapter serves every key whose value is an EnabledEntity, twelve keys in all. The last
     * argument only names the field for Moshi's error messages and does not limit where the
     * adapter is used.
     */
    private val enabledEntityAdapter: JsonAdapter<EnabledEntity> =
            moshi.adapter(EnabledEntity::class.java, emptySet(), "leaflet")

    private val preorderEntityAdapter: JsonAdapter<DalreZoEntity.PreorderEntity> =
            moshi.adapter(DalreZoEntity.PreorderEntity::class.java, emptySet(), "preorder")

    private val alsaRiaEntityAdapter: JsonAdapter<DalreZoEntity.AlsaRiaEntity> =
            moshi.adapter(DalreZoEntity.AlsaRiaEntity::class.java, emptySet(), "alsaria")

    private val messageEntityAdapter: JsonAdapter<DalreZoEntity.MessageEntity> =
            moshi.adapter(DalreZoEntity.MessageEntity::class.java, emptySet(), "message")

    /**
     * The homepage, shop and chat keys all hold a UrlEntity, so they share this single delegate.
     */
    private val urlEntityAdapter: JsonAdapter<DalreZoEntity.UrlEntity> =
            moshi.adapter(DalreZoEntity.UrlEntity::class.java, emptySet(), "homepage")

    private val printMagazinesEntityAdapter: JsonAdapter<DalreZoEntity.PrintMagazinesEntity> =
            moshi.adapter(DalreZoEntity.PrintMagazinesEntity::class.java, emptySet(),
                    "printMagazines")

    private val faceTimeEntityAdapter: JsonAdapter<DalreZoEntity.FaceTimeEntity> =
            moshi.adapter(DalreZoEntity.FaceTimeEntity::class.java, emptySet(), "facetime")

    private val libraryEntityAdapter: JsonAdapter<DalreZoEntity.LibraryEntity> =
            moshi.adapter(DalreZoEntity.LibraryEntity::class.java, emptySet(), "library")

    /**
     * Handles the "preorderBranches" key, index 18, using the entity type exactly as it is
     * declared.
     */
    private val perorderBranchesEntityAdapter: JsonAdapter<DalreZoEntity.PerorderBranchesEntity> =
            moshi.adapter(DalreZoEntity.PerorderBranchesEntity::class.java, emptySet(),
                    "preorderBranches")

    @Volatile
    private var constructorRef:
            Constructor<DalreZoEntity.AppConfigEntity>? = null

    override fun toString(): String {
        // The 59 is only the builder's starting capacity, and the 51-character label fits within
        // it.
        return buildString(59) {
            append("GeneratedJsonAdapter")
            append('(').append("DalreZoEntity.AppConfigEntity").append(')')
        }
    }

    /**
     * Reads exactly one JSON object. A key that is present must hold a non-null value, or
     * Util.unexpectedNull produces a JsonDataException naming the key and the reader path. Unknown
     * keys are skipped. If a key repeats, its last value wins, because that key's mask bit is
     * already clear.
     */
    override fun fromJson(reader: JsonReader): DalreZoEntity.AppConfigEntity {
        reader.beginObject()
        // Every local starts as null. After the loop it is the mask, not these nulls, that tells a
        // missing key from a present one.
        var leaflet: EnabledEntity? = null
        var preorder: DalreZoEntity.PreorderEntity? = null
        var alsaria: DalreZoEntity.AlsaRiaEntity? = null
        var message: DalreZoEntity.MessageEntity? = null
        var homepage: DalreZoEntity.UrlEntity? = null
        var shop: DalreZoEntity.UrlEntity? = null
        var chat: DalreZoEntity.UrlEntity? = null
        var printMagazines: DalreZoEntity.PrintMagazinesEntity? = null
        var facetime: DalreZoEntity.FaceTimeEntity? = null
        var offers: EnabledEntity? = null
        var openingHours: EnabledEntity? = null
        var emergencyPharmacySearch: EnabledEntity? = null
        var interactionCheck: EnabledEntity? = null
        var serviceCatalogItems: EnabledEntity? = null
        var library: DalreZoEntity.LibraryEntity? = null
        var languageSelection: EnabledEntity? = null
        var pharmacyInfo: EnabledEntity? = null
        var tracking: EnabledEntity? = null
        var preorderBranches: DalreZoEntity.PerorderBranchesEntity? = null
        var userInteractionBlockage: EnabledEntity? = null
        var email: EnabledEntity? = null
        var callback: EnabledEntity? = null
        // -1 has all 32 bits set, and each key read successfully clears its own bit. After the
        // loop, bits 0 to 21 are set exactly for the missing keys, while bits 22 to 31 stay set in
        // every case.
        var mask = -1
        // Loops until the reader reaches the end of the current object, so nested values are
        // consumed by the delegates and not by this loop.
        while (reader.hasNext()) {
            // selectName compares the next name with options and returns the matching index, or -1
            // when the name is not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    leaflet = enabledEntityAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than treated as absent, so
                    // "leaflet": null fails while a missing leaflet falls back to its default.
                    if (leaflet == null) {
                        throw Util.unexpectedNull("leaflet", "leaflet",
                                reader)
                    } else {
                        // 0xfffffffe clears bit 0. Each later branch clears the next bit in turn,
                        // so 0xffffffef clears bit 4 for homepage.
                        mask = mask and 0xfffffffe.toInt()
                    }
                }

                1 -> {
                    preorder = preorderEntityAdapter.fromJson(reader)
                    if (preorder == null) {
                        throw Util.unexpectedNull("preorder", "preorder",
                                reader)
                    } else {
                        mask = mask and 0xfffffffd.toInt()
                    }
                }

                2 -> {
                    alsaria = alsaRiaEntityAdapter.fromJson(reader)
                    if (alsaria == null) {
                        throw Util.unexpectedNull("alsaria", "alsaria",
                                reader)
                    } else {
                        mask = mask and 0xfffffffb.toInt()
                    }
                }

                3 -> {
                    message = messageEntityAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message",
                                reader)
                    } else {
                        mask = mask and 0xfffffff7.toInt()
                    }
                }

                4 -> {
                    homepage = urlEntityAdapter.fromJson(reader)
                    if (homepage == null) {
                        throw Util.unexpectedNull("homepage", "homepage",
                                reader)
                    } else {
                        mask = mask and 0xffffffef.toInt()
                    }
                }

                5 -> {
                    // This reuses the homepage delegate, but shop keeps its own bit, bit 5, so its
                    // presence is tracked separately.
                    shop = urlEntityAdapter.fromJson(reader)
                    if (shop == null) {
                        throw Util.unexpectedNull("shop", "shop", reader)
                    } else {
                        mask = mask and 0xffffffdf.toInt()
                    }
                }

                6 -> {
                    chat = urlEntityAdapter.fromJson(reader)
                    if (chat == null) {
                        throw Util.unexpectedNull("chat", "chat", reader)
                    } else {
                        mask = mask and 0xffffffbf.toInt()
                    }
                }

                7 -> {
                    printMagazines =
                            printMagazinesEntityAdapter.fromJson(reader)
                    if (printMagazines == null) {
                        throw Util.unexpectedNull("printMagazines",
                                "printMagazines", reader)
                    } else {
                        // 0xffffff7f clears bit 7 and leaves the lower bits as they were, so the
                        // order in which keys appear in the JSON does not matter.
                        mask = mask and 0xffffff7f.toInt()
                    }
                }

                8 -> {
                    facetime = faceTimeEntityAdapter.fromJson(reader)
                    if (facetime == null) {
                        throw Util.unexpectedNull("facetime", "facetime",
                                reader)
                    } else {
                        mask = mask and 0xfffffeff.toInt()
                    }
                }

                9 -> {
                    offers = enabledEntityAdapter.fromJson(reader)
                    if (offers == null) {
                        throw Util.unexpectedNull("offers", "offers", reader)
                    } else {
                        // offers is the second EnabledEntity key, after leaflet, and clears bit 9
                        // with 0xfffffdff.
                        mask = mask and 0xfffffdff.toInt()
                    }
                }

                10 -> {
                    openingHours = enabledEntityAdapter.fromJson(reader)
                    if (openingHours == null) {
                        throw Util.unexpectedNull("openingHours",
                                "openingHours", reader)
                    } else {
                        mask = mask and 0xfffffbff.toInt()
                    }
                }

                11 -> {
                    emergencyPharmacySearch =
                            enabledEntityAdapter.fromJson(reader)
                    if (emergencyPharmacySearch == null) {
                        throw Util.unexpectedNull("emergencyPharmacySearch",
                                "emergencyPharmacySearch", reader)
                    } else {
                        mask = mask and 0xfffff7ff.toInt()
                    }
                }

                12 -> {
                    interactionCheck = enabledEntityAdapter.fromJson(reader)
                    if (interactionCheck == null) {
                        throw Util.unexpectedNull("interactionCheck",
                                "interactionCheck", reader)
                    } else {
                        mask = mask and 0xffffefff.toInt()
                    }
                }

                13 -> {
                    serviceCatalogItems =
                            enabledEntityAdapter.fromJson(reader)
                    if (serviceCatalogItems == null) {
                        throw Util.unexpectedNull("serviceCatalogItems",
                                "serviceCatalogItems", reader)
                    } else {
                        mask = mask and 0xffffdfff.toInt()
                    }
                }

                14 -> {
                    // library has its own entity type and delegate and clears bit 14.
                    library = libraryEntityAdapter.fromJson(reader)
                    if (library == null) {
                        throw Util.unexpectedNull("library", "library",
                                reader)
                    } else {
                        mask = mask and 0xffffbfff.toInt()
                    }
                }

                15 -> {
                    languageSelection = enabledEntityAdapter.fromJson(reader)
                    if (languageSelection == null) {
                        throw Util.unexpectedNull("languageSelection",
                                "languageSelection", reader)
                    } else {
                        mask = mask and 0xffff7fff.toInt()
                    }
                }

                16 -> {
                    pharmacyInfo = enabledEntityAdapter.fromJson(reader)
                    if (pharmacyInfo == null) {
                        throw Util.unexpectedNull("pharmacyInfo",
                                "pharmacyInfo", reader)
                    } else {
                        // 0xfffeffff clears bit 16, the first bit in the upper half of the Int.
                        mask = mask and 0xfffeffff.toInt()
                    }
                }

                17 -> {
                    tracking = enabledEntityAdapter.fromJson(reader)
                    if (tracking == null) {
                        throw Util.unexpectedNull("tracking", "tracking",
                                reader)
                    } else {
                        mask = mask and 0xfffdffff.toInt()
                    }
                }

                18 -> {
                    preorderBranches =
                            perorderBranchesEntityAdapter.fromJson(reader)
                    if (preorderBranches == null) {
                        throw Util.unexpectedNull("preorderBranches",
                                "preorderBranches", reader)
                    } else {
                        // 0xfffbffff clears bit 18 for preorderBranches.
                        mask = mask and 0xfffbffff.toInt()
                    }
                }

                19 -> {
                    userInteractionBlockage =
                            enabledEntityAdapter.fromJson(reader)
                    if (userInteractionBlockage == null) {
                        throw Util.unexpectedNull("userInteractionBlockage",
                                "userInteractionBlockage", reader)
                    } else {
                        mask = mask and 0xfff7ffff.toInt()
                    }
                }

                20 -> {
                    email = enabledEntityAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    } else {
                        mask = mask and 0xffefffff.toInt()
                    }
                }

                21 -> {
                    callback = enabledEntityAdapter.fromJson(reader)
                    if (callback == null) {
                        throw Util.unexpectedNull("callback", "callback",
                                reader)
                    } else {
                        // Bit 21 is the highest bit in use. With 22 keys a single Int mask is
                        // enough, and no second mask is needed.
                        mask = mask and 0xffdfffff.toInt()
                    }
                }

                -1 -> {
                    // selectName does not consume a name it fails to match. The name is therefore
                    // skipped first, then its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace of the object that beginObject opened at the start of this
        // method.
        reader.endObject()
        // 0xffc00000 is the mask with bits 0 to 21 all cleared. For example, if only "callback" is
        // missing, bit 21 stays set and the mask is 0xffe00000, so the else branch runs.
        if (mask == 0xffc00000.toInt()) {
            // Every property was read, so the primary constructor can be used directly
            return DalreZoEntity.AppConfigEntity(
                leaflet = leaflet as EnabledEntity,
                preorder = preorder as DalreZoEntity.PreorderEntity,
                alsaria = alsaria as DalreZoEntity.AlsaRiaEntity,
                message = message as DalreZoEntity.MessageEntity,
                homepage = homepage as DalreZoEntity.UrlEntity,
                shop = shop as DalreZoEntity.UrlEntity,
                chat = chat as DalreZoEntity.UrlEntity,
                printMagazines = printMagazines as DalreZoEntity.PrintMagazinesEntity,
                facetime = facetime as DalreZoEntity.FaceTimeEntity,
                offers = offers as EnabledEntity,
                openingHours = openingHours as EnabledEntity,
                emergencyPharmacySearch = emergencyPharmacySearch as EnabledEntity,
                interactionCheck = interactionCheck as EnabledEntity,
                serviceCatalogItems = serviceCatalogItems as EnabledEntity,
                library = library as DalreZoEntity.LibraryEntity,
                languageSelection = languageSelection as EnabledEntity,
                pharmacyInfo = pharmacyInfo as EnabledEntity,
                tracking = tracking as EnabledEntity,
                preorderBranches = preorderBranches as DalreZoEntity.PerorderBranchesEntity,
                userInteractionBlockage = userInteractionBlockage as EnabledEntity,
                email = email as EnabledEntity,
                callback = callback as EnabledEntity
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments. Its
            // parameters are the 22 property types in declaration order, then an Int mask, then
            // the marker type. Any mismatch in order or type makes getDeclaredConstructor throw
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                    ?:
                    DalreZoEntity.AppConfigEntity::class.java.getDeclaredConstructor(
                    EnabledEntity::class.java, DalreZoEntity.PreorderEntity::class.java,
                    DalreZoEntity.AlsaRiaEntity::class.java,
                    DalreZoEntity.MessageEntity::class.java,
                    DalreZoEntity.UrlEntity::class.java,
                    DalreZoEntity.UrlEntity::class.java,
                    DalreZoEntity.UrlEntity::class.java,
                    DalreZoEntity.PrintMagazinesEntity::class.java,
                    DalreZoEntity.FaceTimeEntity::class.java, EnabledEntity::class.java,
                    EnabledEntity::class.java, EnabledEntity::class.java, EnabledEntity::class.java,
                    EnabledEntity::class.java, DalreZoEntity.LibraryEntity::class.java,
                    EnabledEntity::class.java, EnabledEntity::class.java, EnabledEntity::class.java,
                    DalreZoEntity.PerorderBranchesEntity::class.java, EnabledEntity::class.java,
                    EnabledEntity::class.java, EnabledEntity::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // An absent property is passed as null with its mask bit set, so the constructor
            // evaluates that parameter's default in its place. The trailing null fills the marker
            // parameter. An exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                leaflet,
                preorder,
                alsaria,
                message,
                homepage,
                shop,
                chat,
                printMagazines,
                facetime,
                offers,
                openingHours,
                emergencyPharmacySearch,
                interactionCheck,
                serviceCatalogItems,
                library,
                languageSelection,
                pharmacyInfo,
                tracking,
                preorderBranches,
                userInteractionBlockage,
                email,
                callback,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property with no skipping, in the same key order as options. The output
     * therefore carries all 22 keys that fromJson recognises.
     */
    override fun toJson(writer: JsonWriter, value: DalreZoEntity.AppConfigEntity?) {
        // A null top-level value is refused here. Wrapping this adapter with nullSafe() is the way
        // to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the keys written between this call and endObject belong to the object, so every
        // property write has to stay inside that pair.
        writer.beginObject()
        writer.name("leaflet")
        enabledEntityAdapter.toJson(writer, value.leaflet)
        writer.name("preorder")
        preorderEntityAdapter.toJson(writer, value.preorder)
        writer.name("alsaria")
        alsaRiaEntityAdapter.toJson(writer, value.alsaria)
        writer.name("message")
        messageEntityAdapter.toJson(writer, value.message)
        writer.name("homepage")
        // homepage, shop and chat are written through the shared urlEntityAdapter, just as they
        // are read in fromJson.
        urlEntityAdapter.toJson(writer, value.homepage)
        writer.name("shop")
        urlEntityAdapter.toJson(writer, value.shop)
        writer.name("chat")
        urlEntityAdapter.toJson(writer, value.chat)
        writer.name("printMagazines")
        printMagazinesEntityAdapter.toJson(writer, value.printMagazines)
        writer.name("facetime")
        faceTimeEntityAdapter.toJson(writer, value.facetime)
        writer.name("offers")
        // offers, openingHours and the other EnabledEntity properties all go through the single
        // enabledEntityAdapter, each under its own key name.
        enabledEntityAdapter.toJson(writer, value.offers)
        writer.name("openingHours")
        enabledEntityAdapter.toJson(writer, value.openingHours)
        writer.name("emergencyPharmacySearch")
        enabledEntityAdapter.toJson(writer, value.emergencyPharmacySearch)
        writer.name("interactionCheck")
        enabledEntityAdapter.toJson(writer, value.interactionCheck)
        writer.name("serviceCatalogItems")
        enabledEntityAdapter.toJson(writer, value.serviceCatalogItems)
        writer.name("library")
        libraryEntityAdapter.toJson(writer, value.library)
        writer.name("languageSelection")
        enabledEntityAdapter.toJson(writer, value.languageSelection)
        writer.name("pharmacyInfo")
        enabledEntityAdapter.toJson(writer, value.pharmacyInfo)
        writer.name("tracking")
        enabledEntityAdapter.toJson(writer, value.tracking)
        writer.name("preorderBranches")
        // The "preorderBranches" value is written with perorderBranchesEntityAdapter, the same
        // delegate that reads it.
        perorderBranchesEntityAdapter.toJson(writer, value.preorderBranches)
        writer.name("userInteractionBlockage")
        enabledEntityAdapter.toJson(writer, value.userInteractionBlockage)
        writer.name("email")
        enabledEntityAdapter.toJson(writer, value.email)
        writer.name("callback")
        // callback is written last, matching its index 21 in options, and endObject then closes
        // the object.
        enabledEntityAdapter.toJson(writer, value.callback)
        writer.endObject()
    }
}
