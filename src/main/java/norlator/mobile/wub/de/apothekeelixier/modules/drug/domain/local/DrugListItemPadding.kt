/*
 * Stateless singleton subtype of DisplayableDrugListItem; every use refers to the same instance.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

object DrugListItemPadding : DisplayableDrugListItem()
