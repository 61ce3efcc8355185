/*
 * Writes user details into the UserStore one field at a time, only for the arguments that are
 * passed and not null.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType
import javax.inject.Inject
import reservation.UserStore

class UserDataUpdater @Inject constructor(
    private val inMemoryUserRepo: UserStore
) {

    fun updateUserData(
        name: String? = null,
        phone: String? = null,
        email: String? = null,
        insuranceName: String? = null,
        insuranceNumber: String? = null,
        insuranceType: InsuranceType? = null
    ) {

        // A null argument leaves the stored value alone, so updateUserData(phone = "123") changes
        // just the phone; an empty string is not null and is still written.
        name?.let { inMemoryUserRepo.setName(it) }
        phone?.let { inMemoryUserRepo.setPhone(it) }
        email?.let { inMemoryUserRepo.setEmail(it) }
        insuranceName?.let { inMemoryUserRepo.setInsuranceName(it) }
        insuranceNumber?.let { inMemoryUserRepo.setInsuranceNumber(it) }
        insuranceType?.let { inMemoryUserRepo.setInsuranceType(it) }
    }
}
