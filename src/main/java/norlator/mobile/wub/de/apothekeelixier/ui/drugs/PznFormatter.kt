/*
 * Turns a raw PZN string into PZN- followed by at least eight characters, zero-padded on the left;
 * blank input comes back unchanged.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import javax.inject.Inject

class PznFormatter @Inject constructor() {

    companion object {
        const val PZN = "PZN-"
    }

    private val pznPattern = Regex("(?:PZN)-*", RegexOption.IGNORE_CASE)

    fun formatPzn(pzn: String): String {
        if (pzn.isBlank()) {
            return pzn
        }

        val number = pznPattern.replace(pzn, "")
        // For example, pzn--123 strips to 123 and gets five zeros, giving PZN-00000123.
        return PZN + (8 - number.length)
            .takeIf { it > 0 }
            ?.let { buildString { repeat(it) { append("0") } } }
            .orEmpty() + number
    }
}
