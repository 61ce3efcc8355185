/*
 * Carries a home layout version and timestamp as plain strings.
 */
package app.homescreen3

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion

data class FooterInfo(
        val homeLayoutVersion : String,
        val homeLayoutTimestamp : String
) {
        /**
         * A null version, version value or timestamp each becomes an empty string.
         */
        constructor(version: HomeScreenVersion?) :
                this(version?.version?.toString() ?: "", version?.timestamp ?: "")
}
