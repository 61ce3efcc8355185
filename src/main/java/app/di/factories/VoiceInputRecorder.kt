/*
 * Exposes the voice manager's recorder stream as it is, adding no mapping, threading or error
 * handling of its own.
 */
package app.di.factories

import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManager
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceRecorder
import io.reactivex.Observable
import javax.inject.Inject

class VoiceInputRecorder @Inject constructor(private val voiceManager: VoiceManager) {

    fun observeVoiceRecordings(): Observable<VoiceRecorder> {
        return voiceManager.recordVoiceInput()
    }
}
