/*
 * Holds one User for the application scope. Each setter builds a copy of the current user with one
 * field changed and stores it through setUser. The name, email and phone getters read the stored
 * user at call time.
 */
package reservation

import app.ui.helpers.substringAfterFirstSpace
import app.ui.helpers.substringBeforeFirstSpace
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import javax.inject.Inject

@ApplicationScope
class UserStore @Inject constructor() {
    private var user = User()

    /**
     * A null field reads as an empty string, so callers never receive null here.
     */
    val email get() = user.email.orEmpty()

    val phone get() = user.phone.orEmpty()

    val name get() = user.name.orEmpty()

    fun getUser() = user

    /**
     * The full name is split by the before- and after-first-space helpers into firstName and
     * surname.
     */
    fun setName(name: String) = setUser(user.copy(firstName = name.substringBeforeFirstSpace(), surname = name.substringAfterFirstSpace()))

    /**
     * This writes the same isInsuranceFreeOfCharge flag that freeOfCharge reads and writes.
     */
    fun setDataConsent(consent: Boolean) = setUser(user.copy(isInsuranceFreeOfCharge = consent))

    fun setPhone(phone: String) = setUser(user.copy(phone = phone))

    fun setStreet(street: String) = setUser(user.copy(street = street))

    fun setInsuranceType(insuranceType: InsuranceType) = setUser(user.copy(insuranceType = insuranceType))

    fun setEmail(email: String) = setUser(user.copy(email = email))

    fun setInsuranceName(insuranceName: String) = setUser(user.copy(insuranceName = insuranceName))

    fun setInsuranceNumber(insuranceNumber: String) = setUser(user.copy(insuranceNumber = insuranceNumber))

    var freeOfCharge: Boolean
        get() = user.isInsuranceFreeOfCharge
        set(value) = setUser(user.copy(isInsuranceFreeOfCharge = value))

    fun setUser(value: User) {
        // Stores a User constructed from value instead of keeping the passed reference.
        user = User(value)
    }

    fun setBirthDate(value: String) {
        val user = value.run {
            this@UserStore.user.copy(
                firstName = substringBeforeFirstSpace(),
                surname = substringAfterFirstSpace()
            )
        }
        setUser(user)
    }
}
