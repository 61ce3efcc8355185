package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import android.os.Parcelable
import de.wortundbildverlag.mobil.torvania.R
import app.drugsearch.DrugSearchViewModel
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.FreeTextOption
import kotlinx.android.parcel.Parcelize

/**
 * Presets for the drug search screen. The private constructor limits instances to the nested
 * objects, each overriding only the defaults it changes. Parcelable so a preset can be passed in a
 * Bundle.
 */
sealed class SearchScreen private constructor(
    /**
     * If true shows photo button.
     */
    val photoOptionEnabled: Boolean = true,
    /**
     * Determines what free text option is set.
     */
    val freeTextOption: FreeTextOption = FreeTextOption.AllFields,
    /**
     * If false hides from list search button.
     */
    val fromListOptionEnabled: Boolean = true,
    /**
     * Overwrites search option titles.
     */
    val customOptionTitles: Map<DrugSearchViewModel.SearchAction, Int> = emptyMap(),
    /**
     * Whether to show multi select checkboxes in list.
     */
    val listMultiSelect: Boolean = false,
    /**
     * Whether to immediately return the items instead of showing a details screen.
     */
    val listReturnItemsImmediately: Boolean = false,
    /**
     * Whether to show a button that allow to return selected items.
     */
    val listBottomButtonVisible: Boolean = true,
    /**
     * String resource for the bottom button text.
     */
    val listBottomButtonText: Int = R.string.select_item_label,
    /**
     * Whether to allow users to rate drug.
     */
    val allowRating: Boolean = false,
    /**
     * Whether to allow drugs which are out of distribution in search results
     */
    val canSelectOutOfDistributionDrugs: Boolean = true
) : Parcelable {

    @Parcelize
    object Default : SearchScreen()

    @Parcelize
    object Preorder : SearchScreen(
        freeTextOption = FreeTextOption.TitleOnly,
        listMultiSelect = true,
        canSelectOutOfDistributionDrugs = false
    )

    /**
     * Photo and free text are off here, so only list search remains as a search action.
     */
    @Parcelize
    object Interaction : SearchScreen(
        photoOptionEnabled = false,
        freeTextOption = FreeTextOption.Disabled,
        listMultiSelect = true
    )

    /**
     * Items return as soon as they are picked, so the bottom button is hidden.
     */
    @Parcelize
    object Leaflet : SearchScreen(
        photoOptionEnabled = false,
        freeTextOption = FreeTextOption.Disabled,
        listReturnItemsImmediately = true,
        listBottomButtonVisible = false,
        allowRating = true
    )

    @Parcelize
    object AlsaRia : SearchScreen(
        freeTextOption = FreeTextOption.AllFields,
        fromListOptionEnabled = false,
        allowRating = true
    )

    @Parcelize
    object Reminders : SearchScreen(
        photoOptionEnabled = true,
        listReturnItemsImmediately = true,
        listBottomButtonVisible = false,
    )
}
