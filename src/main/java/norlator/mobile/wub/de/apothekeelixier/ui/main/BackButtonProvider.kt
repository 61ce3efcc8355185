package norlator.mobile.wub.de.apothekeelixier.ui.main

/**
 * Represents a component that holds the action for the back button of the phone.
 */
interface BackButtonProvider {
    /**
     * Defines the handler for when the back button is pressed, or null if none is set.
     */
    var backButtonAction: (() -> Boolean)?
}
