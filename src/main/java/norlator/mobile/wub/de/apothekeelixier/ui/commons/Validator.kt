package norlator.mobile.wub.de.apothekeelixier.ui.commons

/**
 * Rules for text input.
 */
enum class Validator {
    /** A password of at least [MIN_PASSWORD_LENGTH] characters. */
    PASSWORD {
        override fun isValid(input: CharSequence) = input.length >= MIN_PASSWORD_LENGTH
    };

    abstract fun isValid(input: CharSequence): Boolean
}

/**
 * With 6, "abcdef" passes and "abcde" fails.
 */
private const val MIN_PASSWORD_LENGTH = 6
