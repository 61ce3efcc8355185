package pharmacymodel

/**
 * One group of the pharmacy's service catalogue with its services, one per line.
 */
data class PharmacyService(
    val groupName: String,
    val description: String
) : Comparable<PharmacyService> {

    /**
     * Orders by group name only, so two groups with the same name compare as 0 while equals still
     * tells them apart.
     */
    override fun compareTo(other: PharmacyService): Int = groupName.compareTo(other.groupName)
}
