package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition

/**
 * Returns an Observable firing an [NorlatorPosition] every time when a new article
 * is being set as displayed.
 */
interface ObserveNorlatorPositionUseCase : IoMainObservable0<NorlatorPosition>
