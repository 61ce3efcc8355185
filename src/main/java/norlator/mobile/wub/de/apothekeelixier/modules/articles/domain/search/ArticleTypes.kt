/*
 * Fixed set of article categories held by an ArticleTeaser's type.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

enum class ArticleTypes {
    NEWS, ADVICE, PLANT, LAB_VALUES, GLOSSARY, MAGAZINES
}
