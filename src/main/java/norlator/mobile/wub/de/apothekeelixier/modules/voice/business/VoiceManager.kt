/*
 * Declares the voice flow: start a recorder and observe it, stream its amplitude samples, then
 * upload the finished recording for recognition results.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.voice.business

import app.di.voice.Sample
import norlator.mobile.wub.de.apothekeelixier.modules.voice.domain.RecognitionResponses
import io.reactivex.Observable
import io.reactivex.Single

interface VoiceManager {
    fun recordVoiceInput(): Observable<VoiceRecorder>
    fun listenForSamples(recorder: VoiceRecorder): Observable<Sample>
    fun sendRecognitionRequest(recorder: VoiceRecorder): Single<RecognitionResponses>
}
