/*
 * Describes an image attached to an item, stored in the item_photos table and parcelable. Only the
 * file name is persisted, and fullPath asks PhotoStorage to resolve it. photoType marks a
 * prescription or a package, defaulting to package.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.PhotoDao
import norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence.PhotoStorage
import kotlinx.android.parcel.Parcelize

@Parcelize
@DatabaseTable(tableName = "item_photos", daoClass = PhotoDao::class)
data class Photo (
        @Expose(deserialize = false, serialize = false)
        @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
        var _id: Long? = null,

        @DatabaseField
        var imageName: String? = "",

        @DatabaseField
        var photoType: PhotoType = PhotoType.PACKAGE,


        @DatabaseField
        var date: String = ""

        ) : Parcelable {

    enum class PhotoType {
        PRESCRIPTION,
        PACKAGE
    }

    /**
     * Computed on each access and never saved, because it has no DatabaseField annotation.
     */
    val fullPath :String
        get() = PhotoStorage.resolvePath(imageName)
}
