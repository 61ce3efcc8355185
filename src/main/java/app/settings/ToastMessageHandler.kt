/*
 * Shows each message it receives as a short toast in the given context.
 */
package app.settings

import android.content.Context
import android.widget.Toast

internal class ToastMessageHandler(private val context: Context) : (String) -> Unit {

    override fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
