/*
 * Records the microphone into a fixed AAC/MPEG-4 file in the app's files directory and reports
 * progress through a three-state machine. The caller runs startRecording, then polls
 * checkRecording, which feeds each amplitude into an AmplitudeTracker and stops on detected
 * silence. Stopping can also come from stopRecording or from the recorder's max-duration or
 * max-size info callback. Recorder errors are stored in lastError and rethrown on the next poll.
 * The MediaRecorder is released on every stop and state never returns to START, so each instance
 * records only once.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.voice.business;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.ToneGenerator;

import app.torvania.support.Logger;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication;

import java.io.File;

import javax.inject.Inject;

import lombok.SneakyThrows;

public class VoiceRecorder implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {

    @Inject
    public VoiceRecorder(@ForApplication Context context) {
        // Fixed file name, so each recording replaces the previous file.
        outputFile = new File(context.getFilesDir(), "recording.m4a");
    }

    // ----------------------------------------------------------------------------------------
    // Public

    public float getCurrentAmp() {
        // Ratio of the latest amplitude to the loudest so far, from 0 to 1, as computed by the
        // tracker.
        return amplitudeTracker.getRatio();
    }

    public File getRecordedFile() {
        // Only a successful stop makes the file readable; in START, RECORDING or after an error
        // this throws.
        if (state != RecorderState.SUCCESS) {
            throw new IllegalStateException("VoiceRecorder has no valid recordings (state=" + state + ")");
        }

        return outputFile;
    }

    public boolean isRecordingFinished() {
        final boolean success = state == RecorderState.SUCCESS;
        return success;
    }

    @Override
    public void onError(final MediaRecorder mr, final int what, final int extra) {
        // Only the what code goes into the message; the error is stored and rethrown on the next
        // checkRecording.
        final Exception error = new Exception("Recording stopped because of an error (" + what + ")");
        stopOnError(error);
    }

    @Override
    public void onInfo(final MediaRecorder mr, final int what, final int extra) {
        // Hitting either the duration or the file-size limit ends the recording as a success.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            Logger.warn("Recording stopped because MAX duration was reached");
            stopSuccessfully();
        }
    }

    public void stopRecording() {
        // Calls outside RECORDING are ignored, so a second stop or a stop before start does
        // nothing.
        if (state == RecorderState.RECORDING) {
            stopSuccessfully();
        }
    }

    // ----------------------------------------------------------------------------------------
    // States

    private enum RecorderState {
        START,
        RECORDING,
        SUCCESS
    }

    // Rethrows a stored recorder error, otherwise samples the amplitude and stops on silence
    @SneakyThrows
    boolean checkRecording() {
        // SneakyThrows lets this checked exception escape although the method declares no throws
        // clause.
        if (lastError != null) {
            throw lastError;
        }

        if (state == RecorderState.RECORDING) {
            // addSample returns false for a zero reading, which skips the silence test for that
            // poll.
            if (amplitudeTracker.addSample(recorder.getMaxAmplitude())) {
                if (amplitudeTracker.isSilent()) {
                    Logger.warn("Silence detected, finishing recording");
                    stopSuccessfully();
                }
            }

        }

        // False once the recording has stopped, which tells the polling caller to stop calling.
        return state == RecorderState.RECORDING;
    }

    void stopSuccessfully() {
        try {
            // stop throws IllegalStateException if the recorder is not recording; that path goes
            // to stopOnError, leaving state unchanged and lastError set.
            recorder.stop();
            recorder.release();
            state = RecorderState.SUCCESS;
            // The state is set before the beep, so a failing tone cannot undo a successful stop.
            playStopTone();
        } catch (final IllegalStateException e) {
            Logger.verboseWithException("Bad state: failed to stop recorder properly", e);
            stopOnError(e);
        }
    }

    void startRecording() {
        // Precondition: only a fresh instance may start.
        if (state != RecorderState.START) {
            throw new IllegalStateException("Cannot start recording, invalid state: " + state + ", expected: START");
        }

        // Removes the file left by any earlier run before the recorder writes a new one.
        outputFile.delete();
        recorder.reset();
        // MediaRecorder needs this order: audio source, then output format, then encoder and
        // output file, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 44.1 kHz sampling at 96 kbit/s AAC.
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(outputFile.toString());
        // After 10000 ms the recorder reports MAX_DURATION_REACHED to onInfo, which ends the
        // recording successfully.
        recorder.setMaxDuration(MAX_RECORDING_LENGTH_MS);
        recorder.setOnInfoListener(this);
        recorder.setOnErrorListener(this);

        try {
            recorder.prepare();
            // State changes before start, so if start throws, the state is RECORDING with
            // lastError set, and the next checkRecording rethrows.
            state = RecorderState.RECORDING;
            recorder.start();
            // The same beep marks the start of a recording as well as its end.
            playStopTone();
        } catch (final Exception e) {
            // Setup failures are not thrown here; they appear on the next checkRecording call.
            lastError = e;
        }
    }

    private void stopOnError(final Exception error) {
        // The error is stored before stopping, so it is kept even if stop fails.
        lastError = error;

        try {
            // stop may throw if recording never started; that is only logged, and release still
            // runs.
            recorder.stop();
        } catch (final Exception e) {
            Logger.verboseWithException("FINA ", e);
        }
        recorder.release();

        playStopTone();
    }

    private void playStopTone() {
        try {
            // Notification stream at volume 80 of 100; any failure to create or play the tone is
            // swallowed.
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        } catch (final Exception ex) {
            //Ignore
        }
    }

    // ----------------------------------------------------------------------------------------
    // Fields

    private static final int MAX_RECORDING_LENGTH_MS = 10000;

    /**
     * Package-visible mutable state shared by the methods above; START until startRecording
     * succeeds or fails.
     */
    RecorderState state = RecorderState.START;
    File outputFile;
    Exception lastError;
    MediaRecorder recorder = new MediaRecorder();
    AmplitudeTracker amplitudeTracker = new AmplitudeTracker();
}
