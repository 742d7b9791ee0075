/*
 * Stand-in for Android's com.google.android.gles_jni.EGLContextImpl, put on the test class path ahead of
 * android-all. EGL10's EGL_NO_CONTEXT constant is an EGLContextImpl(0); the real class makes a GLImpl, whose
 * static block needs native GL that Robolectric does not have. This one keeps the handle and has no GL object.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return mEGLContext == ((EGLContextImpl) o).mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
