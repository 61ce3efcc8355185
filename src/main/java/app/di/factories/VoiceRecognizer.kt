/*
 * Sends a recognition request for the given recorder through the voice manager and returns its
 * single RecognitionResponses unchanged, with no mapping or scheduling added.
 */
package app.di.factories

import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManager
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceRecorder
import norlator.mobile.wub.de.apothekeelixier.modules.voice.domain.RecognitionResponses
import io.reactivex.Single
import javax.inject.Inject

class VoiceRecognizer @Inject constructor( private val voiceManager: VoiceManager) {

    fun recognize(recorder: VoiceRecorder): Single<RecognitionResponses> {
        return voiceManager.sendRecognitionRequest(recorder)
    }
}
