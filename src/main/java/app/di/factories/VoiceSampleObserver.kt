/*
 * Streams samples for the given recorder directly from the voice manager, so every Sample is
 * exactly what the manager emits.
 */
package app.di.factories

import app.di.voice.Sample
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManager
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceRecorder
import io.reactivex.Observable
import javax.inject.Inject

class VoiceSampleObserver @Inject constructor(private val voiceManager: VoiceManager) {

    fun observeSamples(recorder: VoiceRecorder): Observable<Sample> {
        return voiceManager.listenForSamples(recorder)
    }
}
