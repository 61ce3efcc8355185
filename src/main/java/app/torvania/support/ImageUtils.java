/*
 * Image helpers: one reads an image file's pixel size without decoding its pixels, the other finds
 * the largest texture size reported by the device's EGL configs, which ScreenMetrics.init stores.
 */
package app.torvania.support;

import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.FileInputStream;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Utility class for images
 */
public class ImageUtils {
    /**
     * Shared by every failed read. Point is mutable, so callers should compare against it but
     * never change its fields.
     */
    public static final Point UNKNOWN_SIZE = new Point(-1,-1);

    public static Point decodeImageSize(String filePath) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding, outWidth and outHeight are filled without allocating the
            // bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(filePath), null, options);

            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            return new Point(imageWidth, imageHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return UNKNOWN_SIZE;
        }
    }

    public static int getMaxTextureSize(){
        final EGL10 egl = (EGL10)EGLContext.getEGL();
        final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int[] numConfig = new int[1];
        // Calling with a null array only fills in the config count, which then sizes the array for
        // the second call.
        egl.eglGetConfigs(display, null, 0, numConfig);
        EGLConfig[] configs = new EGLConfig[numConfig[0]];
        egl.eglGetConfigs(display, configs, numConfig[0], numConfig);

        // largest pbuffer width supported by any config
        int EGL_MAX_PBUFFER_WIDTH = 0x302C;
        int maxn = 0;
        int value[] = new int[1];
        for (int i = 0; i < numConfig[0]; i++) {
            egl.eglGetConfigAttrib(display, configs[i], EGL_MAX_PBUFFER_WIDTH, value);

            if (maxn < value[0]){
                maxn = value[0];
            }
        }

        egl.eglTerminate(display);
        // Never returns less than 2048: a reported maximum of 4096 gives 4096, and no configs give
        // 2048.
        maxn = Math.max(maxn,2048);
        return maxn;
    }

}
