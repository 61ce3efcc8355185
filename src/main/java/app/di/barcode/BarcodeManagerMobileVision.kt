package app.di.barcode

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.modules.barcode.business.BarcodeManager
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.BarcodeActivity
import javax.inject.Inject

/**
 * Scans barcodes with the Mobile Vision [BarcodeActivity], started for a result from the current activity.
 */
class BarcodeManagerMobileVision @Inject constructor() : BarcodeManager {

    /**
     * Set by member injection right after construction; using it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mActivity: AppCompatActivity

    override fun startScan(requestCode: Int) {
        // The scan result comes back to the activity's onActivityResult under requestCode; its
        // data intent is meant for handleResult.
        mActivity.startActivityForResult(BarcodeActivity.createIntent(mActivity), requestCode)
    }

    /**
     * Null when no intent came back or when it carries no barcode extra, such as after a cancelled
     * scan.
     */
    override fun handleResult(intent: Intent?): String? = intent?.getStringExtra(BarcodeActivity.EXTRA_BARCODE)
}
