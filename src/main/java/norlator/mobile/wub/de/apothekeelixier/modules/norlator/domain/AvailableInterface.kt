/*
 * Availability check shared by Article and ArticlePage, each of which combines the results of its
 * children.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

interface AvailableInterface {
    fun isAvailable(): Boolean
}
