/*
 * Lists the knowledge sections and ties each one to a title string resource, the article type used
 * to load its teasers, and a navigation target. The view model maps a section to its article type
 * when loading, and maps a stored ordinal back to a section.
 */
package app.knowledge

import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation

enum class KnowledgeSection constructor(
    @StringRes private val titleResId: Int,
    private val articleType: ArticleTypes,
    private val navigation: AppNavigation
) {

    /**
     * Declaration order matters, because fromPosition indexes by ordinal: reordering changes which
     * section a stored position restores.
     */
    NEWS(R.string.news_title, ArticleTypes.NEWS, AppNavigation.NEWS),
    MAGAZINES(R.string.new_nav_section_3_item_4_sub_3, ArticleTypes.MAGAZINES, AppNavigation.LIBRARY_MAGAZINES),
    ADVISER(R.string.knwoledge_adviser, ArticleTypes.ADVICE, AppNavigation.KNOWLEDGE_ADVISER),
    HERBS(R.string.knwoledge_herbs, ArticleTypes.PLANT, AppNavigation.KNOWLEDGE_HERBS),
    LABORATORY(R.string.knwoledge_laboratory, ArticleTypes.LAB_VALUES, AppNavigation.KNOWLEDGE_LABO),
    GLOSSARY(R.string.knwoledge_glossary, ArticleTypes.GLOSSARY, AppNavigation.KNOWLEDGE_GLOSSARY);

    @StringRes
    fun getTitleResId(): Int {
        return titleResId
    }

    fun getArticleType(): ArticleTypes {
        return articleType
    }

    fun getNavigation(): AppNavigation {
        return navigation
    }

    companion object {

        private val defaultSection = ADVISER

        @Suppress("unused")
        fun getDefault() = defaultSection

        /**
         * Example: 2 gives ADVISER. A position outside 0 to 5 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromPosition(position: Int): KnowledgeSection {
            return KnowledgeSection.values()[position]
        }

    }
}
