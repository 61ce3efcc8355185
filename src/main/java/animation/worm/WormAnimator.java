/*
 * Animates a segment travelling between two x positions as two back-to-back integer animations.
 * Each animation moves one edge of a shared AnimationValues holder and reports every frame to the
 * inherited listener. updateAndPlay rebuilds the AnimatorSet only when start, end, radius or
 * direction differ from the stored values, and it takes both ranges from calculateRect.
 * setProgress seeks the set by hand. Set the duration, for example with withDuration, before
 * calling updateAndPlay, because each child's length is fixed when the set is built.
 */
package animation.worm;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.rd.animation.controller.ValueController;

import animation.data.AnimationValues;

public class WormAnimator extends BaseAnimator<AnimatorSet> {

    /**
     * Both phases share this holder, so the edge that one phase wrote keeps its last value while
     * the other phase moves.
     */
    private AnimationValues valueHolder = new AnimationValues();

    /**
     * These hold the last inputs seen by updateAndPlay. Their defaults are 0, 0, 0 and false, so a
     * first call with exactly those arguments builds no set.
     */
    int startX;
    int endX;
    int radius;

    boolean reverse;

    int startPosition;
    int endPosition;

    public WormAnimator(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * Rect2 carries two start-end pairs rather than a rectangle: left to top feeds the first
     * animator and right to bottom the second. With startX 100, endX 200, radius 10 and reverse
     * false it gives 90 to 190 and 110 to 210. With reverse true it gives 110 to 210 and 90 to
     * 190.
     */
    @NonNull
    Rect2 calculateRect(boolean reverse) {
        int left;
        int top;
        int right;
        int bottom;

        if (reverse) {
            left = startX + radius;
            top = endX + radius;

            right = startX - radius;
            bottom = endX - radius;
        } else {
            left = startX - radius;
            top = endX - radius;

            right = startX + radius;
            bottom = endX + radius;
        }

        return new Rect2(left, top, right, bottom);
    }

    ValueAnimator createValueAnimator(int start, int end, long duration, final boolean isReverseAnimator, final AnimationValues values) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyValue(values, animation, isReverseAnimator);
            }
        });

        return animator;
    }

    private void applyValue(@NonNull AnimationValues values, @NonNull ValueAnimator animator, boolean isReverseAnimator) {
        int value = (int) animator.getAnimatedValue();

        // Which edge moves depends on both the direction and which half of the sequence is running
        if (reverse) {
            // With reverse true, the first phase (isReverseAnimator false) writes the right edge
            // and the second phase writes the left. The else branch mirrors this.
            if (isReverseAnimator) {
                values.setLeftEdge(value);
            } else {
                values.setRightEdge(value);
            }
        } else {
            if (isReverseAnimator) {
                values.setRightEdge(value);
            } else {
                values.setLeftEdge(value);
            }
        }

        if (listener != null) {
            listener.onValueUpdated(values);
        }
    }

    public WormAnimator withDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    boolean hasChanged(int startX2, int endX2, int radius2, boolean reverse2) {
        if (this.startX != startX2) {
            return true;
        }
        if (this.endX != endX2) {
            return true;
        }
        if (this.radius != radius2) {
            return true;
        }
        if (reverse != reverse2) {
            return true;
        }

        return false;
    }

    @Override
    public WormAnimator setProgress(float amount) {
        if (animatorSet == null) {
            return this;
        }

        AnimatorSet animatorSet = (AnimatorSet) this.animatorSet;

        // Spread the elapsed time over the sequentially played child animators
        long totalDuration = (long) (amount * duration);
        for (Animator anim : animatorSet.getChildAnimations()) {
            ValueAnimator values = (ValueAnimator) anim;
            long animDuration = values.getDuration();

            long progressDuration = totalDuration;
            // Each child takes at most its own length from the time that remains. With duration
            // 600 and amount 0.75, the 450 ms becomes 300 for the first half and 150 for the
            // second. At 0.25 the second child is set to 0.
            progressDuration = progressDuration <= animDuration ? progressDuration : animDuration;

            values.setCurrentPlayTime(progressDuration);
            totalDuration = totalDuration - progressDuration;
        }

        return this;
    }

    public WormAnimator updateAndPlay(int startX2, int endX2, int radius2, boolean reverse2) {
        if (hasChanged(startX2, endX2, radius2, reverse2)) {
            animatorSet = createAnimator();

            startX = startX2;
            endX = endX2;
            radius = radius2;
            reverse = reverse2;

            startPosition = startX2 - radius2;
            endPosition = startX2 + radius2;
            valueHolder.setLeftEdge(startPosition);
            valueHolder.setRightEdge(endPosition);

            Rect2 rect = calculateRect(reverse2);
            // This is integer division, so a duration of 601 yields two halves of 300 ms.
            long halfDuration = duration / 2;
            ValueAnimator anim0 = createValueAnimator(rect.left, rect.top, halfDuration, false, valueHolder);
            ValueAnimator anim1 = createValueAnimator(rect.right, rect.bottom, halfDuration, true, valueHolder);

            animatorSet.playSequentially(anim0, anim1);
        }

        return this;
    }

    class Rect2 {
        final int left;
        final int top;
        final int right;
        final int bottom;

        Rect2(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
