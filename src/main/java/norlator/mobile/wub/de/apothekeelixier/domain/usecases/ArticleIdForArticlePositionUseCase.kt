package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe

/** Loads the article id for the given article position. */
interface ArticleIdForArticlePositionUseCase : IoMainMaybe<Int, String>
