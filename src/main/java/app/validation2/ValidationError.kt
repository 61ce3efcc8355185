/*
 * Models the possible results of validating email, phone and name input as a sealed hierarchy,
 * where each error case carries a string resource id for its message that a caller can replace.
 */
package app.validation2

import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R

/**
 * msg defaults to 0, which only NoError keeps; every other case overrides it.
 */
sealed class ValidationError(open val msg: Int = 0) {
    object NoError : ValidationError()
    data class EmailEmpty(@StringRes override val msg: Int = R.string.settings_user_email_empty_error) :
        ValidationError()

    data class EmailInvalid(@StringRes override val msg: Int = R.string.settings_user_email_incorrect) :
        ValidationError()

    data class PhoneInvalid(@StringRes override val msg: Int = R.string.settings_user_phone_number_invalid) :
        ValidationError()

    data class PhoneEmpty(@StringRes override val msg: Int = R.string.settings_user_phone_empty_error) :
        ValidationError()

    data class NameEmpty(@StringRes override val msg: Int = R.string.settings_user_name_error) :
        ValidationError()
}
