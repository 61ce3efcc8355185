package app.knowledge

import app.articles.details.ArticleDetails
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsLayout

class ArticleDetailsLambda(private val fragment: KnowledgeFragment) : (ArticleDetails) -> Unit {

    override fun invoke(details: ArticleDetails) {
        val (article, articleClass) = details
        fragment.apply {
            KnowledgeFragment.showListFor(this)

            findCachedView<ArticleDetailsLayout>(ViewIds.articleDetails)?.apply {
                currentArticleClass = articleClass
            }
            findCachedView<ArticleDetailsLayout>(ViewIds.articleDetails)?.apply {
                currentArticle = article
            }
        }
    }
}
