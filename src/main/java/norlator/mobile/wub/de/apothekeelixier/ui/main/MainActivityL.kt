/*
 * Declares an activity that takes all of its behaviour from MainActivity and adds nothing.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.main

class MainActivityL : MainActivity()
