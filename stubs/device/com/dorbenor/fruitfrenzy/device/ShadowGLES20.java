/*
 * Part of the stand-in GPU for tests and the start program: a Robolectric shadow of android.opengl.GLES20
 * (named in robolectric.properties). Robolectric's own ShadowGLES20 hands out texture, framebuffer, shader and
 * program ids; this adds what libGDX 1.11 reads back: shaders compile and programs link (IntBuffer forms of
 * glGetShaderiv/glGetProgramiv answer 1 for COMPILE_STATUS and LINK_STATUS), and glGetString answers "".
 * Nothing is drawn.
 */
package com.dorbenor.fruitfrenzy.device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class ShadowGLES20 extends org.robolectric.shadows.ShadowGLES20 {

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
