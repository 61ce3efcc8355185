/*
 * Carries one preorder as a flat, mutable record: customer, health insurance and pharmacy details,
 * delivery or collection data, a notice, and three lists of ordered items (drugs, free texts and
 * photos).
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

/**
 * Every property has a default, so an empty instance can be created and then filled field by
 * field; type starts at 0, which matches neither OrderType code.
 */
data class OrderRequest(
    var phone_customer: String? = null,
    var email_customer: String? = null,
    var name_customer: String? = null,
    var name_health_insurance: String? = null,
    var number_health_insurance: String? = null,
    var customer_number_pharmacy: String? = null,
    var name_pharmacy: String? = null,
    var number_pharmacy: String? = null,
    var url_pharmacy: String? = null,
    var fax_pharmacy: String? = null,
    var email_pharmacy: String? = null,
    var type: Int = 0,
    var delivery_address: String? = null,
    var delivery_date: String? = null,
    var collection_date: String? = null,
    var token_phone: String? = null,
    var notice: String? = null,
    var is_private: Boolean = false,
    var no_co_payment: Boolean = false,
    var app_name: String? = null,
    var positions: MutableList<OrderItem.OrderDrug> = mutableListOf(),
    var freetexts: MutableList<OrderItem.OrderFreetext> = mutableListOf(),
    var photos: MutableList<OrderItem.OrderPhoto> = mutableListOf()
)
