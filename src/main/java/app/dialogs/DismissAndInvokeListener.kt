/*
 * A button listener that dismisses the dialog first and then runs the callback.
 */
package app.dialogs

import android.content.DialogInterface

class DismissAndInvokeListener(private val callback: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        callback()
    }
}
