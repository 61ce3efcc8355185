/*
 * On a pharmacy config, updates the search actions from the fragment's photo, free-text and
 * from-list options; free text counts as on unless it is Disabled.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import app.drugsearch.DrugSearchViewModel
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.FreeTextOption
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig

internal class PharmacyConfigHandler(private val viewModel: DrugSearchViewModel,
                                     private val fragment: DrugSearchFragment) : (PharmacyAppConfig) -> Unit {

    override fun invoke(config: PharmacyAppConfig) {
        with(fragment) {
            // The qualifier picks the constructor's view model instead of the fragment's own
            // viewModel, which the with receiver would otherwise resolve.
            this@PharmacyConfigHandler.viewModel.updateSearchActions(photoOptionEnabled, freeTextOption != FreeTextOption.Disabled, fromListOptionEnabled)
        }
    }
}
