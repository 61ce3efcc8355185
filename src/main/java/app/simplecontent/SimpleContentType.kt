/*
 * Names the static content pages the simple content screen can show.
 */
package app.simplecontent

enum class SimpleContentType {
    IMPRINT,PRIVACY;

    companion object {
        /**
         * A lookup of "privacy" gives PRIVACY. Any unmatched name gives IMPRINT.
         */
        fun fromName(name: String): SimpleContentType = values().firstOrNull{ it.name.equals(name,true)} ?: IMPRINT
    }
}
