/*
 * Holds a customer's name, contact, delivery and insurance data, all optional, and derives a
 * display name and a multi-line delivery address from it. The secondary constructor and
 * copy(other) take over the same subset of fields. The constructor resets the delivery fields and
 * isPrivate to defaults, while copy keeps this user's values for them.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.user.domain

data class User(
    val firstName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val deliveryFirstName: String? = null,
    val deliverySurname: String? = null,
    val street: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val phone: String? = null,
    val insuranceName: String? = null,
    val insuranceNumber: String? = null,
    val isInsuranceFreeOfCharge: Boolean = false,
    val isPrivate: Boolean = false,
    val insuranceType: InsuranceType? = null
) {

    // Takes over name, contact and insurance data; delivery address and isPrivate keep their defaults.
    constructor(other: User) : this(
        firstName = other.firstName,
        surname = other.surname,
        email = other.email,
        phone = other.phone,
        insuranceName = other.insuranceName,
        insuranceNumber = other.insuranceNumber,
        isInsuranceFreeOfCharge = other.isInsuranceFreeOfCharge,
        insuranceType = other.insuranceType
    )

    companion object {
        // Instance with every string and insuranceType null and both flags false.
        val NONE = User()
    }

    val name: String?
        get() = if (firstName != null && surname != null) {
            String.format("%s %s", firstName, surname)
        } else firstName ?: surname

    private val deliveryName: String?
        get() = if (deliveryFirstName != null && deliverySurname != null)
            String.format(
                "%s %s",
                deliveryFirstName,
                deliverySurname
            )
        else deliveryFirstName
            ?: deliverySurname

    /**
     * Unlike the constructor, this keeps this user's delivery fields and isPrivate.
     */
    fun copy(other: User): User {
        return copy(
            firstName = other.firstName,
            surname = other.surname,
            email = other.email,
            phone = other.phone,
            insuranceName = other.insuranceName,
            insuranceNumber = other.insuranceNumber,
            isInsuranceFreeOfCharge = other.isInsuranceFreeOfCharge,
            insuranceType = other.insuranceType
        )
    }

    val deliveryAddress: String
        get() {
            val builder = StringBuilder()
            var deliveryName = deliveryName
            // A blank delivery name falls back to the account name.
            if (deliveryName.isNullOrBlank()) {
                deliveryName = name
            }
            if (!deliveryName.isNullOrBlank()) {
                builder.append(deliveryName)
            }
            if (!street.isNullOrBlank()) {
                // A newline goes in only when text already precedes it, so the address never
                // starts with a line break.
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                builder.append(street)
            }
            val hasZip = !zip.isNullOrBlank()
            if (hasZip) {
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                builder.append(zip)
            }
            if (!city.isNullOrBlank()) {
                if (builder.isNotEmpty()) {
                    // The city shares the zip's line. For example, zip 12345 and city Berlin give
                    // "12345   Berlin"; without a zip the city starts a new line.
                    if (hasZip) {
                        builder.append("   ")
                    } else {
                        builder.append("\n")
                    }
                }
                builder.append(city)
            }
            // Trims leading and trailing characters at or below a space, which covers whitespace
            // and control characters.
            return builder.toString().trim { it <= ' ' }
        }

}
