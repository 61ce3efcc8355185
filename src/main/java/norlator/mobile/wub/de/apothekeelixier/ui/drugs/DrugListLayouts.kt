package norlator.mobile.wub.de.apothekeelixier.ui.drugs

/**
 * How the drug list screens lay out their buttons: on which device, and which bottom buttons they offer.
 */
sealed class DrugListLayouts(
    val isTablet: Boolean = false,
    val showSelectButton: Boolean = false,
    val isCancelable: Boolean = false
) {
    /** The list of leaflets. */
    class LayoutOptions(isTablet: Boolean) : DrugListLayouts(isTablet = isTablet)

    /** The list of my medicines. */
    class LayoutConfig(isTablet: Boolean) : DrugListLayouts(isTablet = isTablet)

    /** The list to pick drugs from, with its select and cancel buttons. */
    class Params(showSelectButton: Boolean, isCancelable: Boolean) :
        DrugListLayouts(showSelectButton = showSelectButton, isCancelable = isCancelable)
}
