package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.ArticleDisplayInfo

/** Returns a [ArticleDisplayInfo] for the given ARI. */
interface LoadArticleDisplayInfoUseCase : IoMainObservable<ArticleDisplayInfo, Int>
