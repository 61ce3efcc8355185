/*
 * Turns the pharmacy emitted by GetCurrentPharmacyUseCase into a list of PreorderBranch entries.
 * An entry built from that pharmacy's own name and customer number is placed ahead of the branches
 * listed in its app config.
 */
package app.preorder

import app.streams.GetCurrentPharmacyUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import io.reactivex.Single
import javax.inject.Inject

class CartItem @Inject constructor(
    private val getCurrentPharamacyUseCase: GetCurrentPharmacyUseCase,
) : IoMainSingle0<List<PreorderBranch>> {

    override fun unscheduledStream(): Single<List<PreorderBranch>> {
        return getCurrentPharamacyUseCase.observePharmacy()
            .map { dalreZo ->
                val branches = dalreZo.appConfig.preorderBranches.branches ?: emptyList()
                // the current pharmacy itself comes first, followed by its preorder branches
                val first = listOf(
                    PreorderBranch(
                        dalreZo.name,
                        dalreZo.customerNumber
                    )
                )
                first + branches
            }
    }
}
