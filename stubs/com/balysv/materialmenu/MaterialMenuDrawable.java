// Stand-in for com.balysv.materialmenu.MaterialMenuDrawable (material-menu library, not served by the registry); Java, as callers use both setIconState(..) and the iconState property.
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Toolbar icon of three strokes that shows a burger, an arrow, an X or a check mark and morphs
 * between them, either animated or following an offset (e.g. a drawer slide).
 */
public class MaterialMenuDrawable extends Drawable {

    public enum IconState {
        BURGER, ARROW, X, CHECK
    }

    /** A transformation from the first icon (offset 0) to the second one (offset 1). */
    public enum AnimationState {
        BURGER_X(IconState.BURGER, IconState.X),
        ARROW_X(IconState.ARROW, IconState.X),
        X_CHECK(IconState.X, IconState.CHECK);

        private final IconState first;
        private final IconState second;

        AnimationState(IconState first, IconState second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * This stub offers only THIN, while the library also defines REGULAR and EXTRA_THICK strokes.
     */
    public enum Stroke {
        THIN(2);

        private final int widthDp;

        Stroke(int widthDp) {
            this.widthDp = widthDp;
        }
    }

    private static final float BOX = 24f;
    private static final long ANIMATION_DURATION = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int intrinsicSize;
    private IconState iconState = IconState.BURGER;
    private float[] lines = shape(IconState.BURGER);
    private ValueAnimator animator;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        intrinsicSize = Math.round(BOX * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(stroke.widthDp);
    }

    /** Stroke end points (x1, y1, x2, y2 for top, middle, bottom) in a 24 x 24 box. */
    private static float[] shape(IconState state) {
        switch (state) {
            case ARROW:
                return new float[]{4, 12, 11, 5, 4, 12, 20, 12, 4, 12, 11, 19};
            case X:
                return new float[]{6, 6, 18, 18, 12, 12, 12, 12, 6, 18, 18, 6};
            case CHECK:
                return new float[]{5, 12, 10, 17, 10, 17, 10, 17, 10, 17, 19, 7};
            case BURGER:
            default:
                return new float[]{4, 7, 20, 7, 4, 12, 20, 12, 4, 17, 20, 17};
        }
    }

    private static float[] blend(float[] from, float[] to, float fraction) {
        float[] result = new float[from.length];
        for (int i = 0; i < from.length; i++) {
            result[i] = from[i] + (to[i] - from[i]) * fraction;
        }
        return result;
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public IconState getIconState() {
        return iconState;
    }

    /** Shows the given icon at once. */
    public void setIconState(IconState iconState) {
        cancelAnimation();
        this.iconState = iconState;
        lines = shape(iconState);
        invalidateSelf();
    }

    /** Morphs from what is shown now to the given icon. */
    public void animateIconState(IconState state) {
        cancelAnimation();
        final float[] from = lines;
        final float[] to = shape(state);
        iconState = state;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            lines = blend(from, to, (float) animation.getAnimatedValue());
            invalidateSelf();
        });
        animator.start();
    }

    /**
     * Shows the icon part way through the transformation: offset 0 is its first icon, 1 its second.
     * Without a transformation the icon stays as it is.
     */
    public void setTransformationOffset(@Nullable AnimationState animationState, float offset) {
        if (animationState == null) return;
        cancelAnimation();
        float fraction = Math.max(0f, Math.min(1f, offset));
        iconState = fraction < 0.5f ? animationState.first : animationState.second;
        lines = blend(shape(animationState.first), shape(animationState.second), fraction);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) return;
        float scale = size / BOX;
        canvas.save();
        canvas.translate(bounds.exactCenterX() - size / 2f, bounds.exactCenterY() - size / 2f);
        canvas.scale(scale, scale);
        for (int i = 0; i < lines.length; i += 4) {
            canvas.drawLine(lines[i], lines[i + 1], lines[i + 2], lines[i + 3], paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicSize;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
