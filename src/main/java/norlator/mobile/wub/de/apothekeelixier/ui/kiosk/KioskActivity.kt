package norlator.mobile.wub.de.apothekeelixier.ui.kiosk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.kiosk.debug.DebugKioskFragment
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * The kiosk of digital magazine issues: lists the issues ([DebugKioskFragment]) and opens the chosen
 * one in the reader of the first or, with [USE_V2_IMPLEMENTATION], the second issue format.
 */
class KioskActivity : BaseActivity(R.layout.activity_kiosk) {

    companion object {
        /** Intent extra read by `IssueOpenHandler`: open issues in `IssueActivityV2`. */
        private const val USE_V2_IMPLEMENTATION = "USE_V2_IMPLEMENTATION"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, useV2: Boolean = false) {
            // The extra is always put, so a reader of the intent finds false rather than a missing
            // value.
            context.startActivity(Intent(context, KioskActivity::class.java).putExtra(USE_V2_IMPLEMENTATION, useV2))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager brings back the issue
        // list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.kiosk_container, DebugKioskFragment())
                .commit()
        }
    }
}
