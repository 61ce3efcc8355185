/*
 * Slides a bitmap inside the view's frame in an endless loop so that different parts of it come
 * into sight. A bitmap passed to setImageBitmap, or wrapped in a BitmapDrawable, is kept in a
 * field. onDraw paints it at the current offsets instead of leaving it to ImageView. playAnimation
 * turns the widget's direction, mode and duration into a SlideAnimation, whose per-frame callback
 * writes new offsets and posts a redraw. A bitmap must be set before playAnimation, because its
 * width or height fixes one end of the slide.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import app.torvania.support.Logger;
import app.torvania.support.ScreenMetrics;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Animation;

public class AnimationView extends ImageView {

    private Bitmap bitmap;
    /**
     * Pixel position of the bitmap's top-left corner. Only SlideAnimation changes it, through the
     * static setters, and onDraw reads it.
     */
    private int offsetX;
    private int offsetY;
    private Matrix matrix = new Matrix();
    private Animation animation;

    public AnimationView(Context context, Animation widget) {
        super(context);
        setAnimation(widget);
    }

    private void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void playAnimation() {
        // The frame's right and bottom, scaled to pixels, give the visible width and height; for
        // example, right 320 at scale 2.0 gives screenW 640.
        final int screenW = (int) (animation.getFrame().right * ScreenMetrics.getScale());
        final int screenH = (int) (animation.getFrame().bottom * ScreenMetrics.getScale());
        // ping-pong runs forth and back within the configured time
        final long animationTime = (animation.getMode() == Animation.AnimationMode.PING_PONG) ? (animation.getAnimationTime() / 2) : animation.getAnimationTime();
        SlideAnimation sa;
        switch (animation.getDirection()) {
            case LEFT_RIGHT:
                // Starts at screenW minus the bitmap width, which lines up both right edges, and
                // ends at 0 with the left edges lined up. A 1000 px bitmap in a 640 px frame goes
                // from -360 to 0.
                sa = new SlideAnimation(-bitmap.getWidth() + screenW, 0, 0, 0, animationTime);
                break;
            case RIGHT_LEFT:
                sa = new SlideAnimation(0, -bitmap.getWidth() + screenW, 0, 0, animationTime);
                break;
            case TOP_BOTTOM:
                sa = new SlideAnimation(0, 0, -bitmap.getHeight() + screenH, 0, animationTime);
                break;
            case BOTTOM_TOP:
                sa = new SlideAnimation(0, 0, 0, -bitmap.getHeight() + screenH, animationTime);
                break;
            default:
                Logger.verbose("Unsupported animation direction " + animation.getDirection());
                sa = null;
                break;
        }
        // -1 is Animation.INFINITE, so the slide repeats without end; the mode only decides
        // whether each repeat restarts or runs backwards.
        sa.setRepeatCount(-1);
        if (animation.getMode() == Animation.AnimationMode.LOOPING) {
            sa.setRepeatMode(android.view.animation.Animation.RESTART);
        } else if (animation.getMode() == Animation.AnimationMode.PING_PONG) {
            sa.setRepeatMode(android.view.animation.Animation.REVERSE);
        }
        startAnimation(sa);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            matrix.reset();
            matrix.setTranslate(offsetX, offsetY);
            canvas.drawBitmap(bitmap, matrix, null);
        }
        // Runs after the bitmap is drawn, so a non-bitmap drawable handed to ImageView is painted
        // on top of it.
        super.onDraw(canvas);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap is only stored, not passed to ImageView and not invalidated; the next onDraw
        // paints it.
        this.bitmap = bitmap;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            this.bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            super.setImageDrawable(drawable);
        }
    }

    private class SlideAnimation extends android.view.animation.Animation {

        private float endX;
        private float startX;
        private float startY;
        private float endY;

        public SlideAnimation(float startX, float endX, float startY, float endY, long animationDuration) {
            this.startX = startX;
            this.endX = endX;
            this.startY = startY;
            this.endY = endY;
            setInterpolator(new LinearInterpolator());
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear blend of start and end: with startX -360, endX 0 and interpolatedTime 0.5 the
            // offset is -180, and the int cast truncates toward zero.
            AnimationView.setOffsetX(AnimationView.this, (int) ((endX - startX) * interpolatedTime + startX));
            AnimationView.setOffsetY(AnimationView.this, (int) ((endY - startY) * interpolatedTime + startY));
            AnimationView.this.postInvalidate();
        }

        @Override
        public boolean willChangeTransformationMatrix() {
            // The motion comes from the offsets applied in onDraw, not from the Transformation, so
            // the framework is told the matrix stays unchanged.
            return false;
        }

    }

    static void setOffsetX(AnimationView animationView, int offsetX) {
        animationView.offsetX = offsetX;
    }

    static void setOffsetY(AnimationView animationView, int offsetY) {
        animationView.offsetY = offsetY;
    }

}
