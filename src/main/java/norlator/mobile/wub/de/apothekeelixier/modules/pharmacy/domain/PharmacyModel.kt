/*
 * Derived feature flags on PharmacyAppConfig: each is true only when the advice section's overall
 * enabled flag and that feature's own flag are both true.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

val PharmacyAppConfig.isHealingPlantsEnabled: Boolean
get() = advice.run { enabled && healingPlantsEnabled }

val PharmacyAppConfig.isLaboFindingsEnabled: Boolean
get() = advice.run { enabled && laboratoryValuesEnabled }

val PharmacyAppConfig.isGlossaryEnabled: Boolean
get() = advice.run { enabled && glossaryEnabled }

val PharmacyAppConfig.isAdviceEnabled: Boolean
get() = advice.run { enabled && adviceEnabled }
