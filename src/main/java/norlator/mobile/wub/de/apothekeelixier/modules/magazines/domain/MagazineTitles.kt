/*
 * Maps short magazine codes to title string resources, with UNKNOWN as the fallback for any
 * unmatched code.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain

import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R

enum class MagazineTitles(@StringRes val titleResId: Int) {
    AU(R.string.magazine_subscriptions_au),
    BUF(R.string.magazine_subscriptions_buf),
    MED(R.string.magazine_subscriptions_med),
    SR(R.string.magazine_subscriptions_sr),
    DR(R.string.magazine_subscriptions_dr),
    /**
     * Points to an error message resource rather than a magazine title.
     */
    UNKNOWN(R.string.unknown_error_occurred);

    companion object {
        fun get(short: String): MagazineTitles {
            // Matching ignores case, so "med" gives MED, while an unlisted code such as "xyz"
            // gives UNKNOWN.
            return values().firstOrNull { it.name.equals(short, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
