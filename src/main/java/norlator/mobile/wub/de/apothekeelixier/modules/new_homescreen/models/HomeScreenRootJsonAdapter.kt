/*
 * Converts HomeScreenRoot to and from a JSON object with seven keys using Moshi. The constructor
 * gets one adapter per value type from the given Moshi instance. fromJson walks the object, stores
 * each known key in a local and clears that key's bit in a mask. It then builds the result
 * directly, or through a reflectively found constructor that applies defaults when keys were
 * missing. toJson writes every property back under the same keys, and the cached constructor is
 * the only state shared between calls.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

class HomeScreenRootJsonAdapter(moshi: Moshi) : JsonAdapter<HomeScreenRoot>() {
    /**
     * selectName returns the index of the name in this list, so this order fixes the branch
     * numbers in fromJson; -1 means the name is not listed.
     */
    private val options = JsonReader.Options.of("smartphoneLayout", "smartphoneLayoutDark", "tabletLayout", "tabletLayoutDark", "layoutZipVersion", "pharmacyColor", "customerNumber")
    /**
     * One adapter serves all four layout keys, both when reading and when writing.
     */
    private val layoutAdapter: JsonAdapter<HomeScreenLayout> = moshi.adapter(HomeScreenLayout::class.java, setOf(), "smartphoneLayout")
    /**
     * Shared by layoutZipVersion and customerNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "layoutZipVersion")
    /**
     * Looked up with the ForceToColorInt qualifier, so pharmacyColor goes through whatever adapter
     * Moshi has for that qualifier rather than the plain Int one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(ForceToColorInt()), "pharmacyColor")

    /**
     * Holds the defaults constructor after its first reflective lookup; two threads may each look
     * it up, and the value stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<HomeScreenRoot>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeScreenRoot)"
    }

    override fun fromJson(reader: JsonReader): HomeScreenRoot {
        var smartphoneLayout: HomeScreenLayout? = null
        var smartphoneLayoutDark: HomeScreenLayout? = null
        var tabletLayout: HomeScreenLayout? = null
        var tabletLayoutDark: HomeScreenLayout? = null
        var layoutZipVersion: String? = null
        // 0 is only a placeholder: if the key is absent, its mask bit stays set and the
        // constructor default is used instead.
        var pharmacyColor = 0
        var customerNumber: String? = null

        // Starts with every bit set, and bit n is cleared once option n has been read, so a set
        // bit marks a key missing from the JSON; a repeated key clears the same bit again and its
        // last value wins.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    smartphoneLayout = layoutAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    smartphoneLayoutDark = layoutAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    tabletLayout = layoutAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tabletLayoutDark = layoutAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    layoutZipVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // Unlike the other keys, an explicit null here throws, because the target is a
                    // primitive Int.
                    pharmacyColor = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pharmacyColor", "pharmacyColor", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    customerNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties were read, so the primary constructor can be used
        return if (mask0 == 0xffffff80.toInt()) {
            HomeScreenRoot(
                smartphoneLayout,
                smartphoneLayoutDark,
                tabletLayout,
                tabletLayoutDark,
                layoutZipVersion,
                pharmacyColor,
                customerNumber
            )
        } else {
            // This parameter list matches Kotlin's defaults constructor: the seven properties,
            // then an Int mask and a marker; the lookup runs once per adapter instance.
            val localConstructor = constructorRef ?:
                HomeScreenRoot::class.java.getDeclaredConstructor(
                    HomeScreenLayout::class.java,
                    HomeScreenLayout::class.java,
                    HomeScreenLayout::class.java,
                    HomeScreenLayout::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // mask0 tells the constructor which parameters to replace with their defaults, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                smartphoneLayout,
                smartphoneLayoutDark,
                tabletLayout,
                tabletLayoutDark,
                layoutZipVersion,
                pharmacyColor,
                customerNumber,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeScreenRoot?) {
        // A null root is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each property is written under the same name that fromJson reads, in the options order,
        // so the output parses back with this adapter.
        writer.name("smartphoneLayout")
        layoutAdapter.toJson(writer, value_.smartphoneLayout)
        writer.name("smartphoneLayoutDark")
        layoutAdapter.toJson(writer, value_.smartphoneLayoutDark)
        writer.name("tabletLayout")
        layoutAdapter.toJson(writer, value_.tabletLayout)
        writer.name("tabletLayoutDark")
        layoutAdapter.toJson(writer, value_.tabletLayoutDark)
        writer.name("layoutZipVersion")
        stringAdapter.toJson(writer, value_.layoutZipVersion)
        writer.name("pharmacyColor")
        intAdapter.toJson(writer, value_.pharmacyColor)
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.endObject()
    }
}
