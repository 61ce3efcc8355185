/*
 * Error callback for article-detail loading that prints the stack trace and shows a short toast.
 */
package app.knowledge

import android.widget.Toast
import de.wortundbildverlag.mobil.torvania.R

class ArticleErrorLambda(private val fragment: KnowledgeFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
        // requireContext throws if the fragment is not attached when the error arrives.
        Toast.makeText(
            fragment.requireContext(),
            R.string.error_loading_article_details,
            Toast.LENGTH_SHORT
        ).show()
    }
}
