/*
 * Error payload holding a numeric code plus optional error and message string lists.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

data class OrderErrorResponse (
    var code: Int = 0,
    var error: List<String>? = null,
    var message: List<String>? = null
)
