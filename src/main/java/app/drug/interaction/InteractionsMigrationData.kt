/*
 * Pairs a name with a list of drug PZN strings.
 */
package app.drug.interaction

data class InteractionsMigrationData(
    val drugPzns: List<String>,
    val name: String
)
