package norlator.mobile.wub.de.apothekeelixier.ui.main

/**
 * Represents a client that handles the back button of the phone.
 */
interface BackButtonClient {
    /**
     * Action that will be performed when the user presses the back button.
     * Expected return values:
     * True: If the client has handled the back button
     * False: If the client has not handled the back button
     */
    val backButtonAction: () -> Boolean
}
