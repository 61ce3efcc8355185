/*
 * Shows the about screen. It wires a link that opens OssLicensesMenuActivity, fills the license
 * info text with the app name and a fixed version string, and themes the link. Views are looked up
 * through a per-fragment id cache that is cleared in onDestroyView, so a recreated view gets fresh
 * lookups.
 */
package ui.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.TransitionManager
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment

class AboutFragment : BaseFragment(R.layout.fragment_about) {
    /**
     * Maps view ids to views of the current view hierarchy only.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private val appName: CharSequence
        get() = requireActivity().getText(R.string.app_name)

    private fun onLicensesClicked(view: View) {
        startActivity(Intent(context, OssLicensesMenuActivity::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getCachedView(ViewIds.aboutLicensesLink) as AppCompatTextView).setOnClickListener { onLicensesClicked(it) }
        // Starts a delayed transition so that the text set below is animated.
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        (getCachedView(ViewIds.aboutLicensesInfo) as AppCompatTextView).text =
            requireActivity().getString(R.string.about_licenses_info, appName, "9.6.3")
        themer.themeLinkText(getCachedView(ViewIds.aboutLicensesLink) as AppCompatTextView)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * On a cache miss this falls back to findViewById. Only non-null results are cached, and it
     * returns null when the fragment has no view.
     */
    fun getCachedView(id: Int): View? = viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }

    override fun onDestroyView() {
        super.onDestroyView()
        (getCachedView(ViewIds.aboutLicensesLink) as AppCompatTextView).setOnClickListener(null)
        clearViewCache()
    }
}
