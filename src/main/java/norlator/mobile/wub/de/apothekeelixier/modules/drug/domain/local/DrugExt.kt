/*
 * Extension properties that resolve an image location for a drug or a list item.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.net.Uri

import app.torvania.support.CommonUtils

import java.io.File

val Drug.imageUrl: Uri
    get() = Uri.parse("https://cdn8.apopixx.de/400/web_schraeg/110/%s.jpg".format(CommonUtils.padWithPrefix(pzn, "00000000")))

val Item.imageUrl: Uri?
    get() = when (itemType) {
        // A missing photo still gives a Uri, built from an empty path, not null.
        Item.ItemType.PHOTO -> Uri.fromFile(File(photo?.fullPath ?: ""))
        Item.ItemType.DRUG -> drug?.imageUrl
        else -> null
    }
