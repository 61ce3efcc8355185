/*
 * Callback that shows loaded article details in a knowledge fragment. It first calls showList,
 * then passes the article class and the article to the details layout.
 */
package app.knowledge

import app.articles.details.ArticleDetails
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsLayout

class ArticleDetailsLambda(private val fragment: KnowledgeFragment) : (ArticleDetails) -> Unit {

    override fun invoke(details: ArticleDetails) {
        val (article, articleClass) = details
        fragment.apply {
            showList()

            // The class is set before the article, and each uses its own lookup; without a view
            // both steps are skipped.
            view?.findViewById<ArticleDetailsLayout>(ViewIds.articleDetailsLayout)?.apply {
                currentArticleClass = articleClass
            }
            view?.findViewById<ArticleDetailsLayout>(ViewIds.articleDetailsLayout)?.apply {
                currentArticle = article
            }
        }
    }
}
