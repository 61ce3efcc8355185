/*
 * Injectable IssueFetchSource that reports fetched files to an ArticleRepository.
 */
package app.streams

import article.ArticleRepository
import javax.inject.Inject

class RepositoryIssueFetchSource @Inject constructor(
    repository: ArticleRepository
) : IssueFetchSource(repository)
