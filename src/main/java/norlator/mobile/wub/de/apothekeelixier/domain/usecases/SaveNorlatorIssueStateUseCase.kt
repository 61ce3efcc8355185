package norlator.mobile.wub.de.apothekeelixier.domain.usecases

import android.os.Bundle

/** Serializes the norlator UI state to the given [Bundle]. */
interface SaveNorlatorIssueStateUseCase : (Bundle) -> Unit
