package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.graphics.Typeface

/**
 * Typefaces by family name (e.g. "sans-serif-light"), each created once.
 */
object TypefaceTable {

    private val typefaces = HashMap<String, Typeface?>()

    /**
     * Synchronized so that concurrent first requests for a name share one map.
     */
    @Synchronized
    fun get(familyName: String): Typeface? =
        typefaces.getOrPut(familyName) { Typeface.create(familyName, Typeface.NORMAL) }
}
