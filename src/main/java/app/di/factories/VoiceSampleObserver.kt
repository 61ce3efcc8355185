package app.di.factories

import app.di.voice.Sample
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceManager
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceRecorder
import io.reactivex.Observable as f_2
import javax.inject.Inject

class VoiceSampleObserver @Inject constructor(private val voiceManager: VoiceManager) {

    fun observeSamples(recorder: VoiceRecorder): f_2<Sample> {
        return voiceManager.listenForSamples(recorder)
    }
}
