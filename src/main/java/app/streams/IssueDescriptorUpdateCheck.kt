/*
 * Reports whether issue descriptors must be refreshed.
 */
package app.streams

import issues.IssueDescriptorRepository
import org.threeten.bp.Instant
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class IssueDescriptorUpdateCheck @Inject constructor(
    private val issueDescriptorRepository: IssueDescriptorRepository
) : IoMainSingle0<Boolean> {
    override fun unscheduledStream(): Single<Boolean> =
        Single.fromCallable {
            with(issueDescriptorRepository) {
                // Evaluated at subscription time; the result is true if the repository says an
                // update is due now or holds no descriptors. The || short-circuits, so listAll is
                // not called once needsUpdate is true.
                needsUpdate(Instant.now())
                        || listAll().isEmpty()
            }
        }
}
