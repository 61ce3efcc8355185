/*
 * Describes the rows of the interaction details list as a closed set of sealed subclasses. Each
 * subclass fixes its row's section title, initial title, text, divider, bold style and end icon.
 * The private constructor means only the subclasses declared here can exist.
 */
package interaction.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem

/**
 * A missing sectionTitle defaults to 0, but a missing initialTitle or drawableEnd defaults to -1,
 * so each field has its own "absent" value.
 */
sealed class InteractionDetailsRow private constructor(
    @StringRes val sectionTitle: Int = 0,
    @StringRes val initialTitle: Int = -1,
    val text: String? = null,
    val isDividerShown: Boolean = true,
    val isBold: Boolean = true,
    @DrawableRes val drawableEnd: Int = -1
) : InteractionDetailsItem {
    class MedicinesItem : InteractionDetailsRow(
        sectionTitle = R.string.interaction_details_nav_medicines,
        isDividerShown = false,
        drawableEnd = R.drawable.ic_add_drugs
    )

    /**
     * The only row that carries text, and that text may be null.
     */
    class NameItem(name: String?) : InteractionDetailsRow(
        text = name,
        drawableEnd = R.drawable.ic_edit_pencil
    )

    class ResultsFoundItem : InteractionDetailsRow(
        sectionTitle = R.string.interaction_details_nav_results_found,
        initialTitle = R.string.interaction_check_in_progress,
        isDividerShown = false
    )

    /**
     * Takes any string resource id as its title and turns only the divider off, so the row stays
     * bold.
     */
    class SectionItem(sectionTitle: Int) : InteractionDetailsRow(sectionTitle = sectionTitle, isDividerShown = false)
}
