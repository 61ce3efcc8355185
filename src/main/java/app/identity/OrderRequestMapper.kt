/*
 * Turns a cart, a pharmacy and a user into a filled OrderRequest. buildRequest stamps the phone
 * id, then copies in the user data, the cart items, the cart details and the pharmacy data. Items
 * are sorted by type into drug positions, free texts and Base64-encoded photos. Reading photos and
 * formatting the due date go through function parameters, and the injectable constructor supplies
 * file-reading and UTC-formatting defaults for them.
 */
package app.identity

import android.util.Base64
import androidx.annotation.WorkerThread
import app.torvania.support.Logger
import norlator.mobile.wub.de.apothekeelixier.dagger.application.PhoneId
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.OrderItem
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.OrderRequest
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.OrderType
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Takes the encoder and the formatter as plain functions, so any matching function can replace the
 * nested defaults.
 */
class OrderRequestMapper(
    private val photoEncoder: (file: File) -> String,
    private val orderDueFormatter: (date: Date) -> String,
    @PhoneId private val phoneId: String
) {

    @Inject
    constructor(@PhoneId phoneId: String) : this(PhotoFileEncoder(), OrderDueFormatter(), phoneId)


    /**
     * Marked for a worker thread because encoding photos reads files from disk. Each step writes
     * only its own fields of the request. The user's delivery address is handed to
     * applyCartDetails directly.
     */
    @WorkerThread
    fun buildRequest(cart: Cart, pharmacy: DalreZo, user: User): OrderRequest {
        val orderRequest = OrderRequest()

        orderRequest.token_phone = phoneId
        applyUser(orderRequest, user)
        addOrderItems(orderRequest, cart.orderList)
        applyCartDetails(orderRequest, cart, user.deliveryAddress)
        applyPharmacy(orderRequest, pharmacy)

        return orderRequest
    }


    private fun applyUser(orderRequest: OrderRequest, user: User) {
        orderRequest.phone_customer = user.phone
        orderRequest.email_customer = user.email
        orderRequest.name_customer = user.name
        orderRequest.name_health_insurance = user.insuranceName
        orderRequest.number_health_insurance = user.insuranceNumber
        orderRequest.no_co_payment = user.isInsuranceFreeOfCharge
        orderRequest.is_private = user.insuranceType == InsuranceType.PRIVATE
    }


    /**
     * An order with no orderItem is skipped. The item type picks which list of the request
     * receives the entry.
     */
    private fun addOrderItems(orderRequest: OrderRequest, orderList: Collection<Order>) {
        orderList.forEach {
            when (it.orderItem?.itemType) {
                Item.ItemType.DRUG -> addDrugPosition(orderRequest, it)
                Item.ItemType.PHOTO -> addPhotoPosition(orderRequest, it)
                Item.ItemType.FREETEXT -> addFreetextItem(orderRequest, it)
                null -> {}
            }
        }
    }


    /**
     * The !! assertions throw when the item has no drug or the drug has no PZN.
     */
    private fun addDrugPosition(orderRequest: OrderRequest, order: Order) {
        val drug = order.orderItem!!.drug!!
        orderRequest.positions += OrderItem.OrderDrug(drug.pzn!!, drug.name, order.amount, order.allowSubstitute)
    }


    /**
     * The free text is asserted non-null, so a free-text item without text throws.
     */
    private fun addFreetextItem(orderRequest: OrderRequest, order: Order) {
        orderRequest.freetexts += OrderItem.OrderFreetext(order.orderItem!!.freetext!!, order.amount)
    }


    /**
     * Unlike the other adders, this one returns silently when the item or its photo is missing.
     * Prescription photos keep their type, and every other photo type is sent as PACKAGE.
     */
    private fun addPhotoPosition(orderRequest: OrderRequest, order: Order) {
        val orderItem = order.orderItem ?: return
        val photo = orderItem.photo ?: return

        val photoType = if (photo.photoType == Photo.PhotoType.PRESCRIPTION)
            OrderItem.OrderPhotoType.PRESCRIPTION
        else
            OrderItem.OrderPhotoType.PACKAGE

        val encodedPhoto = photoEncoder(File(photo.fullPath))
        // An empty string from the encoder means the file was absent or unreadable, so the photo
        // is left out of the request.
        if (encodedPhoto.isNotBlank()) {
            // A null or blank free text falls back to the label Foto.
            val label = org.apache.commons.lang3.StringUtils.defaultIfBlank<String>(orderItem.freetext, "Foto")
            orderRequest.photos += OrderItem.OrderPhoto(label, encodedPhoto, photoType, order.amount)
        } else {
            Logger.debug("Image file doesn't exist: ${photo.fullPath}")
        }
    }


    /**
     * The type falls back to PICKUP when the cart has none. A due date goes into delivery_date,
     * together with the address, only when the type is DELIVERY. Any other type, including a null
     * type that was sent as PICKUP, puts it into collection_date. With no due date, neither date
     * field nor the address is set.
     */
    private fun applyCartDetails(orderRequest: OrderRequest, cart: Cart, deliveryAddress: String?) {
        orderRequest.notice = cart.comment
        orderRequest.type = (cart.orderType ?: OrderType.PICKUP).type

        val formattedDate = cart.orderDue?.let(orderDueFormatter) ?: ""

        if (formattedDate.isNotBlank()) {
            if (cart.orderType == OrderType.DELIVERY) {
                orderRequest.delivery_address = deliveryAddress
                orderRequest.delivery_date = formattedDate
            } else {
                orderRequest.collection_date = formattedDate
            }
        } else {
            Logger.verbose("Order due date is null!!!")
        }
    }


    /**
     * app_name receives the pharmacy name, the same value as name_pharmacy.
     */
    private fun applyPharmacy(orderRequest: OrderRequest, pharmacy: DalreZo) {
        orderRequest.name_pharmacy = pharmacy.name
        orderRequest.number_pharmacy = pharmacy.customerNumber
        orderRequest.url_pharmacy = pharmacy.appConfig.shop.url
        orderRequest.fax_pharmacy = pharmacy.appConfig.preorder.preorderFax
        orderRequest.email_pharmacy = pharmacy.appConfig.preorder.preorderEmail
        orderRequest.app_name = pharmacy.name
    }


    /**
     * Reads the whole file into memory and encodes it with Base64.DEFAULT, which wraps the output
     * into lines. It returns an empty string when the file does not exist or reading throws an
     * IOException.
     */
    class PhotoFileEncoder @Inject constructor() : (File) -> String {

        override fun invoke(file: File): String =
            if (file.exists()) {
                try {
                    Base64.encodeToString(org.apache.commons.io.IOUtils.toByteArray(FileInputStream(file), file.length()), Base64.DEFAULT)
                }
                catch (e: IOException) {
                    Logger.verboseWithException("Problem reading and encoding image file: ${file.absolutePath}", e)
                    ""
                }
            }
            else {
                ""
            }

    }


    /**
     * Renders the due instant in UTC as day-month-year and 24-hour time with minutes, followed by
     * zone text.
     */
    class OrderDueFormatter @Inject constructor() : (Date) -> String {

        override fun invoke(date: Date): String {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))

            cal.time = date
            // Clears the milliseconds. Seconds remain in the value but the pattern never prints
            // them.
            cal.set(Calendar.MILLISECOND, 0)
            cal.timeZone = TimeZone.getTimeZone("UTC")

            // reading a field makes the calendar recompute its fields
            cal.get(Calendar.DAY_OF_MONTH)

            var converted = formatDate(cal.time)

            // When the zzz pattern renders the zone as GMT+00:00, that text is replaced by UTC.
            if (converted.contains("GMT+00:00")) {
                converted = converted.replace("GMT+00:00", "UTC")
            }

            return converted
        }


        /**
         * A null date yields an empty string. A fresh SimpleDateFormat is built on each call, so
         * no instance of that non-thread-safe class is shared between callers.
         */
        private fun formatDate(date: Date?): String {
            if (date == null) return ""

            val dateFormatter = SimpleDateFormat("dd-MM-yyyy HH:mm zzz", Locale.GERMAN)
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

            return dateFormatter.format(date)
        }

    }

}
