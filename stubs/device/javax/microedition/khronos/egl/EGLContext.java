/*
 * Stand-in for Android's javax.microedition.khronos.egl.EGLContext, put on the test class path ahead of
 * android-all. The real class creates com.google.android.gles_jni.EGLImpl in its static block, which needs
 * native EGL that Robolectric does not have. Here getEGL() returns a java.lang.reflect.Proxy EGL10 with no
 * display behind it: eglChooseConfig reports one config, eglGetError reports EGL_SUCCESS, the other boolean
 * calls succeed, eglGetConfigAttrib knows no attribute (so callers keep their defaults), and the calls that
 * hand out displays, contexts, surfaces or configs return small placeholder objects.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Builds one shared EGL10 proxy when the class loads and hands it to every getEGL caller; its
 * handler answers some calls by method name, and the rest by return type.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = createEgl();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    private static final class NoDisplay extends EGLDisplay {
    }

    private static final class NoSurface extends EGLSurface {
    }

    private static final class NoConfig extends EGLConfig {
    }

    private static final class NoContext extends EGLContext {
        @Override
        public GL getGL() {
            return null;
        }
    }

    private static EGL createEgl() {
        final EGLDisplay display = new NoDisplay();
        final EGLSurface surface = new NoSurface();
        final EGLConfig config = new NoConfig();
        final EGLContext context = new NoContext();
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                if (method.getDeclaringClass() == Object.class) {
                    if (name.equals("equals")) {
                        return proxy == args[0];
                    }
                    if (name.equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    }
                    return "EGL10 stand-in";
                }
                // The attribute list in args[1] is ignored here, unlike a real EGL, which returns
                // only configs that match it.
                if (name.equals("eglChooseConfig")) {
                    EGLConfig[] configs = (EGLConfig[]) args[2];
                    int[] numConfig = (int[]) args[4];
                    if (configs != null && configs.length > 0) {
                        configs[0] = config;
                    }
                    if (numConfig != null && numConfig.length > 0) {
                        numConfig[0] = 1;
                    }
                    return Boolean.TRUE;
                }
                if (name.equals("eglGetConfigs")) {
                    EGLConfig[] configs = (EGLConfig[]) args[1];
                    int[] numConfig = (int[]) args[3];
                    if (configs != null && configs.length > 0) {
                        configs[0] = config;
                    }
                    if (numConfig != null && numConfig.length > 0) {
                        numConfig[0] = 1;
                    }
                    return Boolean.TRUE;
                }
                if (name.equals("eglGetConfigAttrib")) {
                    return Boolean.FALSE;
                }
                if (name.equals("eglGetError")) {
                    return EGL10.EGL_SUCCESS;
                }
                Class<?> type = method.getReturnType();
                if (type == boolean.class) {
                    return Boolean.TRUE;
                }
                if (type == int.class) {
                    return 0;
                }
                if (type == EGLDisplay.class) {
                    return display;
                }
                if (type == EGLSurface.class) {
                    return surface;
                }
                if (type == EGLContext.class) {
                    return context;
                }
                if (type == EGLConfig.class) {
                    return config;
                }
                // eglQueryString gives an empty string here, where a real EGL gives the vendor,
                // version or extensions text.
                if (type == String.class) {
                    return "";
                }
                return null;
            }
        };
        return (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
                new Class<?>[] {EGL10.class}, handler);
    }
}
