/*
 * Two variants answer this: Unavailable says no to both, Available reads both flags from the
 * pharmacy's app config; contactable is true when either way is open.
 */
package app.contact

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo

/**
 * Whether the user's pharmacy can be contacted by call-back and/or e-mail.
 */
sealed class PharmacyContactOptions {
    abstract val callable: Boolean
    abstract val emailable: Boolean
    val contactable: Boolean
        get() = callable || emailable

    object Unavailable : PharmacyContactOptions() {
        override val callable = false
        override val emailable = false
    }

    data class Available(val pharmacy: DalreZo) : PharmacyContactOptions() {
        /**
         * Getters, so each access reads the config again.
         */
        override val callable: Boolean
            get() = pharmacy.appConfig.callback.enabled
        override val emailable: Boolean
            get() = pharmacy.appConfig.email.enabled
    }
}
