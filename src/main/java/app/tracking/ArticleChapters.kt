/*
 * Maps an article type to a German chapter title for tracking: only plant, glossary and lab-value
 * types have one, and every other type gives null.
 */
package app.tracking

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes

fun chapterTitle(types: ArticleTypes): String? {
    return types.asChapter()
}

private fun ArticleTypes.asChapter(): String? {
    return when (this) {
        ArticleTypes.PLANT -> "Heilpflanzen"
        ArticleTypes.GLOSSARY -> "Glossar"
        ArticleTypes.LAB_VALUES -> "Laborwerte"
        else -> null
    }
}
