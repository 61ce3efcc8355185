/*
 * Holds a component name and builds a new explicit Intent that targets it each time intent is
 * read.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain

import android.content.ComponentName
import android.content.Intent

interface ManufacturerPermissionComponent {

    val component : ComponentName

    val intent : Intent
        get() = Intent().setComponent(component)

}
