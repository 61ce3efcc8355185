/*
 * Two insurance kinds, legal or private, held in User.insuranceType.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.user.domain

enum class InsuranceType {
    LEGAL,
    PRIVATE
}
