/*
 * A subclass of PharmacySearchActivity that adds no behaviour of its own.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch

class PharmacySearchActivityL : PharmacySearchActivity()
