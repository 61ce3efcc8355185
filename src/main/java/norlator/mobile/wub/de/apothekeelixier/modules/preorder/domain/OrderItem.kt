/*
 * Models the items sent with an order: a drug by PZN, free text, or a photo. Each kind is a
 * subclass that inherits the mutable amount.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

open class OrderItem(var amount: Int) {

    enum class OrderPhotoType(val type: Int) {
        PACKAGE(1),
        PRESCRIPTION(2)
    }

    class OrderDrug(var pzn_number: String, var description: String, amount: Int, var aut_idem: Boolean?) : OrderItem(amount)
    class OrderFreetext(var text_content: String, amount: Int) : OrderItem(amount)
    class OrderPhoto(var title: String, var content: String, type: OrderPhotoType, amount: Int) : OrderItem(amount) {
        /**
         * Stores the enum's integer code, 1 or 2, instead of the enum constant itself.
         */
        var type = type.type
    }
}
