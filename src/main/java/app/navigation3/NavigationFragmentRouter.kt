/*
 * Opens the knowledge screen for an AppNavigation, but only where the pharmacy's app configuration
 * allows it. showNavigation first asks isNavigationEnabled about pharmacy.appConfig. If that check
 * fails, it returns false and changes no fragments. Otherwise createFragment maps the navigation
 * to a KnowledgeSection, and TransformingFragmentReplacer shows the new fragment with
 * SlideUpAnimations before the method returns true. The companion's knowledgeNavigations lists the
 * nine knowledge-related destinations.
 */
package app.navigation3

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.knowledge.KnowledgeFragment2
import app.knowledge.KnowledgeSection
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class NavigationFragmentRouter @Inject constructor(private val activity: AppCompatActivity) {

    companion object FragmentRouterCompanion {

        val knowledgeNavigations = listOf(
            AppNavigation.KNOWLEDGE,
            AppNavigation.KNOWLEDGE_ADVISER,
            AppNavigation.KNOWLEDGE_HERBS,
            AppNavigation.KNOWLEDGE_LABO,
            AppNavigation.KNOWLEDGE_GLOSSARY,
            AppNavigation.NEWS,
            AppNavigation.ARTICLES,
            AppNavigation.MAGAZINES,
            AppNavigation.LIBRARY_MAGAZINES
        )
    }

    private fun createFragment(navigateTo: AppNavigation): Fragment {
        // Several navigations share a section; for example, NEWS and ARTICLES both map to
        // KnowledgeSection.NEWS. KNOWLEDGE and every unlisted value give null, and that null is
        // passed to newInstance.
        val section = when (navigateTo) {
            AppNavigation.KNOWLEDGE_ADVISER -> KnowledgeSection.ADVISER
            AppNavigation.KNOWLEDGE_HERBS -> KnowledgeSection.HERBS
            AppNavigation.KNOWLEDGE_LABO -> KnowledgeSection.LABORATORY
            AppNavigation.KNOWLEDGE_GLOSSARY -> KnowledgeSection.GLOSSARY
            AppNavigation.NEWS, AppNavigation.ARTICLES -> KnowledgeSection.NEWS
            AppNavigation.MAGAZINES, AppNavigation.LIBRARY_MAGAZINES -> KnowledgeSection.MAGAZINES
            else -> null
        }

        return KnowledgeFragment2.newInstance(section)
    }

    /**
     * Each knowledge entry is gated by its own config flag. ARTICLES and every non-knowledge value
     * fall to else and count as enabled, even when the news flag is off.
     */
    private fun isNavigationEnabled(navigateTo: AppNavigation, appConfig: PharmacyAppConfig): Boolean {
        return when (navigateTo) {
            AppNavigation.KNOWLEDGE -> appConfig.advice.enabled
            AppNavigation.KNOWLEDGE_ADVISER -> appConfig.advice.adviceEnabled
            AppNavigation.KNOWLEDGE_HERBS -> appConfig.advice.healingPlantsEnabled
            AppNavigation.KNOWLEDGE_LABO -> appConfig.advice.laboratoryValuesEnabled
            AppNavigation.KNOWLEDGE_GLOSSARY -> appConfig.advice.glossaryEnabled
            AppNavigation.NEWS -> appConfig.news.enabled
            AppNavigation.MAGAZINES, AppNavigation.LIBRARY_MAGAZINES -> appConfig.printMagazines.previewEnabled
            else -> true
        }
    }

    fun showNavigation(navigateTo: AppNavigation, pharmacy: DalreZo): Boolean {
        if (!isNavigationEnabled(navigateTo, pharmacy.appConfig)) return false
        // A new fragment is built on every call that passes the check.
        val fragmentManager = activity.supportFragmentManager
        val fragment = createFragment(navigateTo)
        TransformingFragmentReplacer(fragmentManager, fragment)
            .show(SlideUpAnimations)
        return true
    }

}
