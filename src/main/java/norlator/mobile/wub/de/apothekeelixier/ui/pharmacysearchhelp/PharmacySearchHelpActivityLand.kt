package norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp

/**
 * The pharmacy search help on tablets.
 */
class PharmacySearchHelpActivityLand : PharmacySearchHelpActivity()
