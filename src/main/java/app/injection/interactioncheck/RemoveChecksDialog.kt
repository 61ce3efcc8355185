/*
 * Asks for confirmation before removing interaction checks and runs the given action only when the
 * delete button is pressed. The returned Disposable closes the dialog.
 */
package app.injection.interactioncheck

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class RemoveChecksDialog @Inject constructor(@ForActivity private val context: Context) {

    fun showRemoveConfirmation(itemsCount: Int, onPositive: () -> Unit): Disposable {
        // itemsCount both picks the plural form and fills in the number, so a count of 3 selects
        // the form for 3 and shows 3.
        val title = context.resources.getQuantityString(R.plurals.interaction_checks_remove_confirmation_title, itemsCount, itemsCount)
        val message = context.resources.getQuantityString(R.plurals.interaction_checks_confirmation_message, itemsCount, itemsCount)

        val dialog = AlertDialog.Builder(context, R.style.Theme_AppCompat_DayNight_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel_label, null)
                .setPositiveButton(R.string.delete_label) { dialog, _ ->
                    onPositive()
                    dialog.dismiss()
                }
                .show()
        // The theme is applied after show, once the dialog exists, and only when the context is a
        // BaseActivity.
        val baseActivity = context as? BaseActivity
        baseActivity?.themer?.applyTheme(dialog)
        return Disposables.fromAction { dialog.dismiss() }
    }
}
