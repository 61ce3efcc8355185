package app.upgrade

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import javax.inject.Inject

/**
 * Tells the user that the server no longer supports this app version and offers the store page
 * of the app; the returned [Disposable] closes the dialog.
 */
class AppUpgradeRequiredScreen @Inject constructor(
    @ForActivity private val context: Context
) : () -> Disposable {

    override fun invoke(): Disposable {
        // Not cancelable, so the only way out is OK, which leads to the store page.
        val dialog = context.styledAlertDialog()
            .setCancelable(false)
            .setTitle(R.string.app_upgrade_required_title)
            .setMessage(R.string.app_upgrade_required_message)
            .setPositiveButton(R.string.ok) { _, _ -> openStorePage() }
            .show()

        return Disposables.fromAction { dialog.dismiss() }
    }

    private fun openStorePage() {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
