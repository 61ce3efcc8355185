package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import norlator.mobile.wub.de.apothekeelixier.modules.tableofcontents.domain.TableOfContentItem

/**
 * Loads table of content items for the current norlator issue.
 */
interface LoadTableOfContentItemsNewUseCase : IoMainObservable0<TableOfContentItem>
