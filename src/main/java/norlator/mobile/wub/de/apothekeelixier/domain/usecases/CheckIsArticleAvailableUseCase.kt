package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile

/**
 * For the given article, will check whether this article is available.
 */
interface CheckIsArticleAvailableUseCase :
    IoMainSingle<Boolean, ElixirFile>
