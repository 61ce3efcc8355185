/*
 * Keeps a growing list of timestamped microphone amplitude samples and derives average, maximum, a
 * last-to-maximum ratio and a silence flag from them. Each nonzero sample passed to addSample
 * updates the silence start time and the ratio. isSilent then compares wall-clock time against
 * those stored timestamps. Nothing clears the list, so one tracker covers one recording.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.voice.business;

import androidx.annotation.Nullable;

import app.torvania.support.Logger;
import app.di.voice.Sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class AmplitudeTracker {

    private ArrayList<Sample> samples = new ArrayList<>(128);
    private long startTime = -1;
    private long silenceStartTime = 0;
    /**
     * Last sample divided by the largest sample so far, in 0 to 1, updated only by addSample; 0
     * until the first nonzero sample.
     */
    float amplitudeRatio = 0;

    public float getAverage() {
        if (samples.size() == 0){
            return 0;
        }
        // Integer sum of all amplitudes, divided as float below; for samples 1000, 1000 and 100 it
        // gives 2100 / 3 = 700.
        int avg = 0;
        final List<Sample> samples = getSamples();

        for (Sample sample : samples) {
            avg += sample.getAmp();
        }

        return (float) avg / samples.size();
    }

    @Nullable
    public Sample getLastSample() {
        if (samples.isEmpty()) {
            return null;
        }
        return samples.get(samples.size() - 1);
    }

    public float getMax() {
        // Starts at 0, so an empty list yields 0.
        float max = 0;
        for (Sample sa : getSamples()) {
            if (sa.getAmp() > max) {
                max = sa.getAmp();
            }
        }
        return max;
    }

    public List<Sample> getSamples() {
        return Collections.unmodifiableList(samples);
    }

    /**
     * The user is considered silent once the silence has lasted longer than SILENCE_THRESHOLD_MS
     * and more than SILENCE_INIT_THRESHOLD_MS have passed since the first sample.
     *
     * @return true if user should be considered silent according to the criteria.
     */
    public boolean isSilent() {
        final long currentTimeMillis = System.currentTimeMillis();

        // Zero means no silence is running. Example: first sample at 0 ms, silence from 300 ms,
        // checked at 600 ms: 300 > 200 passes but 600 > 1000 fails; checked at 1001 ms both pass.
        return (silenceStartTime != 0)
                && (SILENCE_THRESHOLD_MS < (currentTimeMillis - silenceStartTime))
                && (SILENCE_INIT_THRESHOLD_MS < (currentTimeMillis - startTime));
    }

    public float getRatio() {
        return amplitudeRatio;
    }

    public boolean addSample(final int maxAmplitude) {
        // Zero readings are dropped without touching any state, and false tells the caller nothing
        // was recorded.
        if (maxAmplitude == 0) {
            return false;
        }

        // The first accepted sample fixes the start time used by the 1000 ms warm-up rule.
        if (samples.size() == 0) {
            startTime = System.currentTimeMillis();
        }

        samples.add(new Sample(System.currentTimeMillis(), maxAmplitude));
        // A sample below 25% of the average counts as silence
        final boolean isSilent = maxAmplitude < getAverage() * 0.25f;

        if (isSilent) {
            // Only the first silent sample sets the start time; later silent samples keep it, so
            // the duration keeps growing.
            if (silenceStartTime == 0){
                silenceStartTime = System.currentTimeMillis();
            }
        } else {
            // Any loud sample resets the silence run to zero.
            silenceStartTime = 0;
        }

        if (samples.size() == 0) {
            amplitudeRatio = 0;
        }

        final float lastAmp = samples.get(samples.size() - 1).getAmp();
        final float max = getMax();
        if (max == 0) {
            amplitudeRatio = 0;
        }

        // Example: max 1000 and last sample 100 give a ratio of 0.1; a new peak gives 1.
        amplitudeRatio = lastAmp / max;
        return true;
    }

    @NotNull
    @Override
    public String toString() {
        final String value = " Samples: " + samples.size() +
                " Max: " + getMax() +
                " Avg: " + getAverage() +
                " isSilent: " + isSilent();

        // Calling toString also writes the summary to the log, and it evaluates isSilent against
        // the current time.
        Logger.info(value);
        return value;
    }

    /**
     * A silence run must last longer than this before isSilent can report true.
     */
    private final static int SILENCE_THRESHOLD_MS = 200;
    /**
     * Minimum time since the first sample before silence can end the recording.
     */
    private final static int SILENCE_INIT_THRESHOLD_MS = 1000;
}
