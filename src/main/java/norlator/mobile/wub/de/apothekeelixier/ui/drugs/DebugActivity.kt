/*
 * Builds its view in code, a TextView inside a ScrollView, and fills it from DrugManager's
 * favourite items. The subscription is made in onCreate and disposed in onDestroy.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Debug screen listing the stored items of "My medicines" with their database fields.
 */
class DebugActivity : BaseActivity() {

    @Inject
    lateinit var mDrugManager: DrugManager

    /**
     * Starts as an already disposed placeholder, so the field always holds a disposable.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        setContentView(ScrollView(this).apply { addView(textView) })
        // Loads on the io scheduler and writes on the main thread. Each item's toString is joined
        // with a blank line between items, and an error shows its own text in their place.
        disposable = mDrugManager.favouriteItems
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items -> textView.text = items.joinToString("\n\n") },
                { textView.text = it.toString() }
            )
    }

    override fun onDestroy() {
        // Disposed before the activity is destroyed, so no later result reaches its views.
        disposable.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the screen; no extras are needed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugActivity::class.java))
        }
    }
}
