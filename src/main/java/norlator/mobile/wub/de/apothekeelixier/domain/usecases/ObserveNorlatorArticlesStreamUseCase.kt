package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable

/**
 * Returns an Observable firing a fully loaded [ArticleType] as soon as the right
 * data become available.
 */
interface ObserveNorlatorArticlesStreamUseCase<ArticleType> :
    IoMainObservable<ArticleType, Int>
