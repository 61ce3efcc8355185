/*
 * Builds AlertDialog builders that all use the app's DayNight dialog theme.
 */
package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.wortundbildverlag.mobil.torvania.R

/**
 * An [AlertDialog.Builder] with the app's dialog theme.
 */
fun Context.styledAlertDialog(): AlertDialog.Builder =
    AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog)

/**
 * create, of and newBuilder each return a new builder themed like styledAlertDialog.
 */
object AlertDialogBuilder {
    fun create(context: Context): AlertDialog.Builder = context.styledAlertDialog()

    fun of(context: Context): AlertDialog.Builder = create(context)

    fun newBuilder(context: Context): AlertDialog.Builder = create(context)
}
