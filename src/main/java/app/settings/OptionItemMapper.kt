/*
 * Casts a settings item event to its SettingsSection type; run it only after OptionItemFilter.
 */
package app.settings

import norlator.mobile.wub.de.apothekeelixier.ui.commons.ItemEvent

class OptionItemMapper : (ItemEvent<*>) -> ItemEvent<SettingsSection> {
    /**
     * The cast is unchecked, so a wrong payload type is not caught at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: ItemEvent<*>) = it as ItemEvent<SettingsSection>

    companion object {
        val instance = OptionItemMapper()
    }
}
