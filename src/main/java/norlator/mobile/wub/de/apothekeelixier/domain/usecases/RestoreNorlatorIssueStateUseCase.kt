package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import android.os.Bundle

/**
 * Restores the norlator UI state from the given [Bundle]. Returns false if an error
 * occurred and the state could not have been restored.
 */
interface RestoreNorlatorIssueStateUseCase : (Bundle) -> Boolean
