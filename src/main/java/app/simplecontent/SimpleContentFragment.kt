/*
 * Shows the HTML page for one content type in a night-mode-aware web view. The companion factories
 * store the type's name in the fragment arguments. onViewCreated builds the view model, observes
 * its content and starts a load for the type read back from those arguments. Each emitted string
 * is loaded into the web view, and the update is skipped when the view is gone.
 */
package app.simplecontent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.content.ContentRepository
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import io.reactivex.disposables.CompositeDisposable
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.webview.NightModeAwareWebView
import de.wortundbildverlag.mobil.torvania.R
import javax.inject.Inject

class SimpleContentFragment : BaseFragment(R.layout.fragment_settings_simplecontent) {

    private lateinit var viewModel: SimpleContentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var pharmacyManager: PharmacyManager
    @Inject
    lateinit var simpleContentManager: ContentRepository


    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SimpleContentViewModel::class.java)
        // The view is looked up again on every emission, because the observer is tied to the
        // fragment and can fire when no view exists.
        viewModel.content.observe(this) { content ->
            getView()?.findViewById<NightModeAwareWebView?>(ViewIds.webView)?.loadDataWithBaseURL(null, content, "text/html", Charsets.UTF_8.toString(), null)
        }

        viewModel.loadContent(getContentType())
    }


    /**
     * Throws if the arguments or the name are missing. An unknown name falls back to IMPRINT
     * through fromName.
     */
    private fun getContentType() = SimpleContentType.fromName(requireArguments().getString(ARG_NAME)!!)


    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    companion object {
        private const val ARG_NAME = "SIMPLE_FRAGMENT_TYPE"

        fun privacyFragment() =
            createFragment(SimpleContentType.PRIVACY)

        fun imprintFragment() =
            createFragment(SimpleContentType.IMPRINT)

        @JvmStatic
        private fun createFragment(content: SimpleContentType): Fragment =
            SimpleContentFragment().apply { setArguments(Bundle().apply { putString(ARG_NAME, content.name) }) }
    }
}
