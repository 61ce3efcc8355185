/*
 * Holds process-wide screen metrics in static fields, filled by init from the real display size, a
 * device type and a base width and height; until init runs every value is zero or false. Layout is
 * scaled to fit a 1024x768 design, or 2048x1536 for retina assets, and centered horizontally. dp
 * values use a density derived from the base size. An Espresso idling resource turns idle once
 * init completes, so tests can wait for it.
 */
package app.torvania.support;

import android.app.Activity;
import android.graphics.Point;

import androidx.test.espresso.IdlingResource;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget;

public class ScreenMetrics {

    public static float density;
    public static int baseWidth;
    public static int baseHeight;

    /**
     * Left anchors give x 0 and right anchors sit flush with the right edge of baseWidth. Any
     * other enum value throws, and a null anchor fails in the switch.
     */
    public static int anchorX(HomeScreenWidget.AnchorType anchor, int dropAreaWidth) {
        switch (anchor) {
            case TOP_LEFT:
            case BOTTOM_LEFT:
                return 0;
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                return baseWidth - dropAreaWidth;
            default:
                throw new RuntimeException("Something is wrong with parsed anchor");
        }
    }

    public static int scaleWidthDp(int value) {
        // On tablets the result is shifted by tabletOffset, the margin that centers an area 1024
        // density-scaled units wide inside baseWidth.
        return tablet ? (int)(tabletOffset() + value * density) : (int)(value * density);
    }

    public static int anchorY(HomeScreenWidget.AnchorType anchor, int height) {
        switch (anchor) {
            case TOP_LEFT:
            case TOP_RIGHT:
                return 0;
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                return baseHeight - height;
            default:
                throw new RuntimeException("Something is wrong with parsed anchor");
        }
    }

    public static int dpToPx(int dp) {
        return (int)(dp * density);
    }

    private static int tabletOffset() {
        return (int)((baseWidth - density * 1024.0) / 2);
    }

    public static int screenWidth;
    public static int screenHeight;
    public static float scale;
    public static int offsetX;
    public static float retinaScale;
    public static int maxTextureSize;
    public static int retinaOffsetX;

    public static int scaleWithOffset(int value) {
        return (int)(value * scale + offsetX);
    }

    public static int scaleByRatio(int value) {
        return (int)(value * scale);
    }

    public static int getScreenHeight(){
        return screenHeight;
    }

    public static float getDensity(){
        return density;
    }

    public static int getMaxTextureSize(){
        return maxTextureSize;
    }

    public static float getScale() {
        return scale;
    }

    public static float getRetinaScale() {
        return retinaScale;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    static  boolean tablet;

    public static void init(Activity activity, DeviceType deviceType, int width, int height) {
        final Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        screenHeight = size.y;
        screenWidth = size.x;
        Logger.warn("Immersive mode supported");
        // Fits 1024x768 onto the screen. For 1920x1080, min(1.875, 1.40625) gives scale 1.40625
        // and offsetX (1920 - 1440) / 2 = 240; the retina values for the same screen are 0.703125
        // and 240.
        scale = Math.min(screenWidth / 1024.0f, screenHeight / 768.0f);
        Logger.warn("Screen " + screenHeight + " " + screenWidth + " ratio used = " + scale);
        offsetX = ((int)((screenWidth - scale * 1024f) / 2.0f));
        retinaScale = Math.min(screenWidth / 2048.0f, screenHeight / 1536.0f);
        Logger.warn("Screen (retina) " + screenHeight + " " + screenWidth + " ratio used = " + scale);
        retinaOffsetX = ((int)((screenWidth - retinaScale * 2048f) / 2.0f));
        maxTextureSize = ImageUtils.getMaxTextureSize();

        baseWidth = width;
        baseHeight = height;

        tablet = deviceType == DeviceType.TABLET;
        // Tablets derive density from a base height of 768 units and other devices from a base
        // width of 320 units, so a phone base width of 1080 gives 3.375.
        density = tablet ? (baseHeight / 768f) : (baseWidth / 320f);
        idlingResource.markIdle();
    }

    public static StringUtilsIdlingResource idlingResource = new StringUtilsIdlingResource();

    public static class StringUtilsIdlingResource implements IdlingResource {

        /**
         * Never set back to false, so once init has run the resource stays idle.
         */
        volatile boolean    idle = false;
        ResourceCallback    callback = null;

        protected synchronized void markIdle(){
            idle  = true;
            if(callback!=null){
                callback.onTransitionToIdle();
            }

        }

        @Override
        public String getName() {
            return "String utils idling resource";
        }

        @Override
        public synchronized boolean isIdleNow() {
            return idle;
        }

        @Override
        public synchronized void registerIdleTransitionCallback(ResourceCallback resourceCallback) {
            this.callback = resourceCallback;
            if(this.idle){
                this.callback.onTransitionToIdle();
            }
        }
    }

}
