/*
 * Once the permission is granted, launches the photo manager's take-picture intent and stores the
 * resulting file path, or null, in the fragment's tmpFilePath.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import com.karumi.dexter.listener.PermissionGrantedResponse

internal class PermissionGrantedHandler(private val fragment: DrugSearchFragment) : (PermissionGrantedResponse) -> Unit {

    override fun invoke(response: PermissionGrantedResponse) {
        with(fragment) {
            tmpFilePath = photoManager.dispatchTakePictureIntent(1337)?.absolutePath
        }
    }
}
