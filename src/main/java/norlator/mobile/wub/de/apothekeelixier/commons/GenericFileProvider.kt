/*
 * FileProvider subclass whose static getUri maps a File to a content Uri under one fixed
 * authority, which must match the manifest declaration.
 */
package norlator.mobile.wub.de.apothekeelixier.commons

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class GenericFileProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun getUri(file: File, context: Context): Uri =
            FileProvider.getUriForFile(context, "de.wortundbildverlag.mobil.torvania.fileprovider", file)
    }
}
