package norlator.mobile.wub.de.apothekeelixier.ui.commons

/**
 * Checks whether a number is even. If not it's odd.
 */
fun Int.isEven() = this % 2 == 0
