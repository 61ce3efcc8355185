package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the GPU driver's EGL context (see the stand-in EGLContext): EGL10's "no context" holds no
 * GL, whose native library the Robolectric host lacks.
 */
public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        // Always null here, while the platform's class returns its GL.
        return null;
    }
}
