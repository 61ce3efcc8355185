/*
 * Passes only item events whose payload is a SettingsSection.
 */
package app.settings

import norlator.mobile.wub.de.apothekeelixier.ui.commons.ItemEvent

class OptionItemFilter : (ItemEvent<*>) -> Boolean {

    override fun invoke(it: ItemEvent<*>) = it.item is SettingsSection

    companion object {
        val instance = OptionItemFilter()
    }
}
