/*
 * Declares a sealed base type for drug list items, with no members.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

sealed class DisplayableDrugListItem {
}
