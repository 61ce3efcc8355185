/*
 * Drives voice capture and recognition with RxJava. recordVoiceInput takes a fresh recorder from
 * the provider, starts it and re-emits it every 100 ms until it stops, and disposing that stream
 * stops the recorder. listenForSamples polls the same recorder's amplitude tracker at the same
 * rate. sendRecognitionRequest uploads the recorder's file as a multipart request and drops a lone
 * zero-confidence result. Both polling loops sleep on whatever thread subscribes to them.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.voice.business

import app.di.voice.Sample
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.voice.domain.RecognitionResponses
import norlator.mobile.wub.de.apothekeelixier.modules.voice.endpoints.VoiceService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import app.torvania.support.Logger

@ApplicationScope
class VoiceManagerImpl @Inject constructor(private val voiceService: VoiceService, private val voiceRecorderProvider: Provider<VoiceRecorder>) : VoiceManager {

    /**
     * Sent as a plain-text form part with every recognition request, alongside maxFileSize.
     */
    private var recognitionMode = "Recog"
    private var maxFileSize = "2097152"

    /**
     * Mutates and returns the same response: a single result with conf 0 is cleared, so [conf=0]
     * becomes an empty list, while two results are kept even if both have conf 0.
     */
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

    /**
     * The audio goes in a form part named File under the recorded file's own name, and the
     * response then passes through ResponseFilter.
     */
    override fun sendRecognitionRequest(recorder: VoiceRecorder): Single<RecognitionResponses> =
            voiceService.recognitionRequest(
                    recognitionMode.toRequestBody("text/plain; charset=UTF-8".toMediaTypeOrNull()),
                    maxFileSize.toRequestBody("text/plain; charset=UTF-8".toMediaTypeOrNull()),
                    MultipartBody.Part.createFormData("File", recorder.recordedFile.name,
                            recorder.recordedFile.asRequestBody("audio/3gpp".toMediaTypeOrNull())))
                    .map(ResponseFilter)

    companion object {
        // The do-while polls at least once even if recording already ended. A null sample is
        // skipped, and any exception, including an interrupt during the sleep, ends the stream
        // with onError.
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
                // Registered before recording starts, so disposing at any point, even mid-loop,
                // stops the recorder.
                subscriber.setDisposable(Disposables.fromAction { stopRecorder(recorder) })

                recorder.startRecording()
                Logger.warn(">> recorder: start recording")
                do {
                    Thread.sleep(100L)
                    subscriber.onNext(recorder)
                } while (recorder.checkRecording())
                // One more emission after checkRecording turns false lets subscribers see the
                // recorder once recording has ended, before completion.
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
