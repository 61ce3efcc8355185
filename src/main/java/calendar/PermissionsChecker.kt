/*
 * Reports, for each permission name passed in, whether the application context currently holds it,
 * as pairs in argument order. Passing no names gives an empty list.
 */
package calendar

import android.content.Context
import androidx.core.content.PermissionChecker
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import javax.inject.Inject

class PermissionsChecker @Inject constructor(@ForApplication private val context: Context) {

    fun checkPermissions(vararg permissions: String): List<Pair<String, Boolean>> {
        return permissions.map { permission ->
            return@map permission to (PermissionChecker.checkSelfPermission(
                context,
                permission
            ) == PermissionChecker.PERMISSION_GRANTED)
        }
    }
}
