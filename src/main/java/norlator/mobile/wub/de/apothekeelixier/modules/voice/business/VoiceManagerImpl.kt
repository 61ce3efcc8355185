package norlator.mobile.wub.de.apothekeelixier.modules.voice.business

import app.di.voice.Sample
import disposal.DisposableFactory
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.voice.domain.RecognitionResponses
import norlator.mobile.wub.de.apothekeelixier.modules.voice.endpoints.VoiceService
import http.MediaType
import http.MultipartBody
import http.RequestBody
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import app.torvania.support.Logger

@ApplicationScope
class VoiceManagerImpl @Inject constructor(private val voiceService: VoiceService, private val voiceRecorderProvider: Provider<VoiceRecorder>) : VoiceManager {

    private var recognitionMode = "Recog"
    private var maxFileSize = "2097152"

    private object ResponseFilter : (RecognitionResponses) -> RecognitionResponses {
        override fun invoke(resp: RecognitionResponses): RecognitionResponses {
            if (resp.responses.size == 1 && resp.responses[0].conf == 0)
                resp.responses.clear()
            return resp
        }
    }

    override fun listenForSamples(recorder: VoiceRecorder): Observable<Sample> =
            Observable.create { emitSamples(recorder, it) }

    override fun recordVoiceInput(): Observable<VoiceRecorder> = Observable.create { startRecording(this, it) }

    override fun sendRecognitionRequest(recorder: VoiceRecorder): Single<RecognitionResponses> =
            voiceService.recognitionRequest(
                    RequestBody.create(recognitionMode, MediaType.parse("text/plain; charset=UTF-8")),
                    RequestBody.create(maxFileSize, MediaType.parse("text/plain; charset=UTF-8")),
                    MultipartBody.Part.createFormData("File", recorder.recordedFile.name,
                            RequestBody.create(recorder.recordedFile, MediaType.parse("audio/3gpp"))))
                    .map(ResponseFilter)

    companion object {
        private fun emitSamples(recorder: VoiceRecorder, subscriber: ObservableEmitter<Sample>) {
            try {
                do {
                    /* Observes the latest sound amplitude value in recorder. */
                    recorder.amplitudeTracker.getLastSample()
                            ?.also { subscriber.onNext(it) }
                    Thread.sleep(100L)
                } while (recorder.checkRecording())
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }

        private fun startRecording(manager: VoiceManagerImpl, subscriber: ObservableEmitter<VoiceRecorder>) {
            try {
                /* Starts a fresh recorder and emits it every 100 ms while it records */
                val recorder = manager.voiceRecorderProvider.get()
                subscriber.setDisposable(DisposableFactory.fromAction { stopRecorder(recorder) })

                recorder.startRecording()
                Logger.warn(">> recorder: start recording")
                do {
                    Thread.sleep(100L)
                    subscriber.onNext(recorder)
                } while (recorder.checkRecording())
                subscriber.onNext(recorder)
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }

        private fun stopRecorder(recorder: VoiceRecorder) {
            Logger.warn(">> recorder: unsubscribe, stop recording")
            recorder.stopRecording()
        }
    }


}
