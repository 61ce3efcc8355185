/*
 * Builds the flat row list for the interaction-details screen from an InteractionEntry.
 * buildDetailsItems creates one mutable list, and each private helper appends to it, so the order
 * of calls is the order of rows. The rows come in this order: an optional name row, a results
 * block, a navigation header and one row per drug. The results block is one of three kinds: not
 * enough drugs, no interactions, or the interactions found. The device type picks between tablet
 * and phone rows. Explanatory texts are read from AppPreferences by key, and become an empty
 * string when a key has no value.
 */
package app.di.factories2

import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem
import interaction.detail.ExpandingFreeTextModel
import interaction.detail.FreeTextModel
import interaction.detail.InteractionDetailsRow.MedicinesItem as MedicinesHeader
import interaction.detail.InteractionDetailsRow.NameItem
import interaction.detail.InteractionDetailsRow.ResultsFoundItem as ResultsFound
import interaction.detail.InteractionDetailsRow.SectionItem
import interaction.detail.InteractionDrugModel
import interaction.detail.InteractionItem2
import interaction.detail.InteractionItem2.InteractionType
import javax.inject.Inject
import app.torvania.support.AppPreferences

class InteractionDetailsMapper @Inject constructor(private val deviceType: DeviceType, private val appPreferences: AppPreferences) {


    /**
     * Tablets get a MedicinesHeader row. Phones get a plain section heading with the medicines
     * label.
     */
    private fun createNavigationItem(): InteractionDetailsItem {
        return if (deviceType.isTablet) {
            MedicinesHeader()
        } else {
            SectionItem(R.string.interaction_details_nav_medicines)
        }
    }

    /**
     * When noInteractionsFound is set, only the no-result rows are added. Otherwise the severity
     * rows are added, followed by the expandable explanation text.
     */
    private fun addResultItems(entry: InteractionEntry, items: MutableList<InteractionDetailsItem>, shouldChengeTextOnNoInteractions: Boolean) {
        if (entry.noInteractionsFound) {
            addNoResultItems(items, shouldChengeTextOnNoInteractions)
        } else {
            addSeverityItems(entry, items)
            items.add(ExpandingFreeTextModel(appPreferences.getStringForKey("wwc.result.explanation") ?: ""))
        }
    }

    /**
     * One shared heading covers both severity levels. Severity1 rows come before severity2 rows,
     * and each list is indexed from 0. For example, two severity1 and one severity2 interactions
     * give: heading, rows 0 and 1, then row 0. The !! requires interaction to be non-null whenever
     * a has* flag is true.
     */
    private fun addSeverityItems(entry: InteractionEntry, items: MutableList<InteractionDetailsItem>) {
        if (entry.hasSeverity1 || entry.hasSeverity2) {
            items.add(SectionItem(R.string.interaction_details_interactions))
        }
        if (entry.hasSeverity1) {
            entry.interaction!!.severity1.forEachIndexed { index, interaction ->
                items.add(InteractionItem2(interaction, index, InteractionType.SEVERITY1))
            }
        }
        if (entry.hasSeverity2) {
            entry.interaction!!.severity2.forEachIndexed { index, interaction ->
                items.add(InteractionItem2(interaction, index, InteractionType.SEVERITY2))
            }
        }
        // Duplicate treatments get their own heading, separate from the interaction heading, and
        // are indexed from 0 as well.
        if (entry.hasDubleThreatments) {
            items.add(SectionItem(R.string.interaction_details_doubletherapy))
            entry.interaction!!.duplicateTreatments.forEachIndexed { index, duplicate ->
                items.add(InteractionItem2(duplicate, index, InteractionType.DOUBLE_THERAPY))
            }
        }
    }

    /**
     * The flag chooses between a ResultsFound row and a plain section heading. In both cases the
     * no-results text follows.
     */
    private fun addNoResultItems(items: MutableList<InteractionDetailsItem>, shouldChengeTextOnNoInteractions: Boolean) {
        if (shouldChengeTextOnNoInteractions) {
            items.add(ResultsFound())
        } else {
            items.add(SectionItem(R.string.interaction_details_nav_results_found))
        }

        items.add(ExpandingFreeTextModel(appPreferences.getStringForKey("wwc.no_results") ?: ""))
    }

    private fun addNotEnoughDrugsItems(items: MutableList<InteractionDetailsItem>) {
        items.add(SectionItem(R.string.wwc_inter_title))
        items.add(FreeTextModel(stringId = R.string.not_enough_drugs_to_check_interaction))
        items.add(ExpandingFreeTextModel(appPreferences.getStringForKey("wwc.result.explanation") ?: ""))
    }

    /**
     * With the defaults, no drug is marked for deletion, drugs are not shown in edit mode, and a
     * ResultsFound row replaces the heading when there are no interactions.
     */
    fun buildDetailsItems(entry: InteractionEntry, inEditMode: Boolean = false, markedForDeletionDrugs: Set<Item> = setOf(),
                          shouldChangeTextOnNoInteractions: Boolean = true): List<InteractionDetailsItem> {
        val items = ArrayList<InteractionDetailsItem>()

        if (deviceType.isTablet) {
            val nameItem = NameItem(entry.name)
            items.add(nameItem)
        }

        // The not-enough-drugs block takes precedence: in that case noInteractionsFound and the
        // severity flags are never checked.
        if (entry.notEnoughItemsForInteractions) {
            addNotEnoughDrugsItems(items)
        } else {
            addResultItems(entry, items, shouldChangeTextOnNoInteractions)
        }

        items.add(createNavigationItem())
        val drugsList = entry.items.map { it.item }
        drugsList.forEach {
            // Every item in entry.items must carry a drug, or the !! throws.
            val drug = it!!
            // A drug is marked only in edit mode. The match is by _id, so a different Item
            // instance with the same _id counts as marked.
            val isMarkedForDeletion = inEditMode && markedForDeletionDrugs.map { it._id }.contains(drug._id)
            val drugModel = InteractionDrugModel(drug, markedForDeletion = isMarkedForDeletion, isInEditMode = inEditMode)

            items.add(drugModel)
        }

        return items
    }


}
