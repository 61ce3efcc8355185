package norlator.mobile.wub.de.apothekeelixier.ui.knowledge

import android.os.Parcelable
import app.knowledge.KnowledgeSection
import kotlinx.android.parcel.Parcelize
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes

/**
 * What a knowledge screen shows: the section (adviser, herbs, lab values, glossary ...), the article
 * language and whether the user may switch the language.
 */
@Parcelize
data class State(
    val language: ArticleLanguageCodes = ArticleLanguageCodes.DE,
    val section: KnowledgeSection = KnowledgeSection.ADVISER,
    val languageSelectionEnabled: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Same as State(): language DE, the ADVISER section, language switching disabled.
         */
        fun default() = State()
    }
}
