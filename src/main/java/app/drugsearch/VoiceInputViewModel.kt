/*
 * Runs a tap-to-toggle voice search as a small state machine exposed through LiveData. Starting a
 * session subscribes to a recording stream that emits recorder objects, and each new recorder
 * starts an amplitude sampling stream that feeds sampleLevel and isRecording. When the recording
 * stream completes, the last recorder is sent for recognition, and the result keys are published
 * with state moved to RESULTS. Each stream is held in its own disposable, which is replaced before
 * resubscribing and disposed when the ViewModel is cleared.
 */
package app.drugsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.torvania.support.Logger
import app.di.factories.VoiceInputRecorder
import app.di.factories.VoiceRecognizer
import app.di.factories.VoiceSampleObserver
import io.reactivex.disposables.Disposables
import app.ui.helpers.ioToMainMaybe
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logErrorWithThrowable
import app.ui.helpers.logInfo
import norlator.mobile.wub.de.apothekeelixier.modules.voice.business.VoiceRecorder
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import javax.inject.Inject

class VoiceInputViewModel @Inject constructor(private val recordVoiceInputUseCase: VoiceInputRecorder,
                                              private val sendRecognitionRequestUseCase: VoiceRecognizer,
                                              private val listenForSamplesUseCase: VoiceSampleObserver) : ViewModel() {

    /**
     * IDLE and RESULTS let toggleRecording start a new session, LISTENING makes it stop the
     * current recorder, and RECOGNIZING makes it do nothing.
     */
    enum class RecordingState {
        IDLE,
        LISTENING,
        RECOGNIZING,
        RESULTS
    }

    /**
     * The last recorder emitted by the recording stream, used to detect new emissions and cleared
     * once it is handed to recognition.
     */
    private var currentRecorder: VoiceRecorder? = null

    val state = MutableLiveData<RecordingState>().apply { value = RecordingState.IDLE }

    val errorEvent = SingleEventLiveData<Unit>()
    val isRecording = MutableLiveData<Boolean>().apply { value = false }
    val sampleLevel = MutableLiveData<Float>()

    val resultKeys = MutableLiveData<MutableList<String>>()

    private var recordingDisposable = Disposables.empty()
    private var recognitionDisposable = Disposables.empty()
    private var samplingDisposable = Disposables.empty()

    private fun startSampling(recorder: VoiceRecorder) {
        // Disposing first keeps at most one sampling subscription alive when a later recorder
        // replaces an earlier one.
        samplingDisposable.dispose()

        isRecording.value = true

        samplingDisposable = listenForSamplesUseCase.observeSamples(recorder)
            .ioToMainMaybe()
            .subscribe({
                           logInfo(this, "Sample: ${it.time}, ${it.amp}")
                           sampleLevel.value = it.amp
                       }, {
                           logErrorWithThrowable(this, "Sampling exception", it)
                       }, {
                           logInfo(this, "Sampling done")
                           isRecording.value = false
                       })
    }

    private fun startRecording() {
        state.value = RecordingState.LISTENING
        // Both earlier subscriptions are dropped, so callbacks from a previous session stop
        // reaching this ViewModel.
        recognitionDisposable.dispose()
        recordingDisposable.dispose()
        recordingDisposable = recordVoiceInputUseCase.observeVoiceRecordings()
            .ioToMainMaybe()
            .subscribe({ recorder ->

                           // Start sampling only once per newly emitted recorder
                           if (currentRecorder != recorder) {
                               startSampling(recorder)
                               currentRecorder = recorder
                           }

                       }, { error ->
                           Logger.verboseWithThrowable("Voice recording failed!", error)
                           errorEvent.clearValue()
                       }, {
                           // Completion of the recording stream, not a recorder emission, moves
                           // the flow on to recognition.
                           finishRecording()
                       })
    }

    /**
     * Uses the recorder stored by the emission handler. If the stream completed without emitting
     * one, nothing is sent and state stays LISTENING.
     */
    private fun finishRecording() {
        val recorder = currentRecorder

        if (recorder != null) {
            sendForRecognition(recorder)
            // Cleared so that the next session's first recorder counts as new and starts sampling.
            currentRecorder = null
            isRecording.value = false
        } else {
            Logger.verboseWithException("Voice recording failed!", IllegalStateException("Empty VoiceRecorder after finishing recording"))
            errorEvent.clearValue()
        }

    }

    private fun sendForRecognition(recorder: VoiceRecorder) {
        state.value = RecordingState.RECOGNIZING
        recognitionDisposable.dispose()
        recognitionDisposable = sendRecognitionRequestUseCase.recognize(recorder)
            .ioToMainSingle()
            .subscribe({
                           // State switches to RESULTS before the keys are set, so an observer of
                           // state briefly sees the previous resultKeys.
                           state.value = RecordingState.RESULTS
                           resultKeys.value = it.keys
                       }, { error ->
                           Logger.verboseWithThrowable("VoiceRecognitionFailed!", error)
                           errorEvent.clearValue()
                       })
    }

    fun toggleRecording() {
        // A null state and RECOGNIZING both fall into the empty branch, so taps during recognition
        // are ignored.
        when (state.value) {
            RecordingState.IDLE, RecordingState.RESULTS -> startRecording()
            // If no recorder has been emitted yet, nothing is stopped and state stays LISTENING.
            RecordingState.LISTENING                    -> currentRecorder?.stopRecording()
            else                                        -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        // All three streams are disposed, so no callback writes to LiveData after the ViewModel is
        // cleared.
        recordingDisposable.dispose()
        recognitionDisposable.dispose()
        samplingDisposable.dispose()
    }
}
