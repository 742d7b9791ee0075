/*
 * The stand-in phone for tests and the start program (Phone). Robolectric runs the Android side of the game
 * but has no GPU, no display and no touch screen, and never draws a frame. Device does what those would do:
 * it starts MainActivity, hands libGDX's AndroidGraphics a GL10 stand-in (onSurfaceCreated, then
 * onSurfaceChanged at 480x800), and then calls onDrawFrame as the GL thread would, 60 frames to the simulated
 * second, running the main looper (and its clock) between frames. Touches are MotionEvents dispatched to the
 * GL view; Back is a KEYCODE_BACK key press through the activity.
 *
 * Time: each frame advances libGDX's frame delta (Gdx.graphics.getDeltaTime()) and Android's clock by 1/60 s
 * without waiting, so animations that act on the delta run at game speed however fast the host is. What runs
 * on the wall clock (libGDX's Timer thread, System.nanoTime() checks) does not follow; setRealTime(true) paces
 * the frames on the wall clock too, at the cost of waiting.
 */
package com.dorbenor.fruitfrenzy.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.dorbenor.fruitfrenzy.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public final class Device {
    /** Screen size in pixels, the same as the game's 480x800 stage. */
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    public static final int FPS = 60;
    private static final long FRAME_NANOS = 1_000_000_000L / FPS;

    /** Frames between a touch's down and up (and after the up), so each reaches libGDX in its own frame. */
    private static final int TOUCH_FRAMES = 2;
    /** Moves of a drag between its down and up; each is followed by a frame. */
    private static final int DRAG_STEPS = 8;

    private final ActivityController<MainActivity> controller;
    private final MainActivity activity;
    private final AndroidGraphics graphics;
    private final GL10 gl;
    private final Field lastFrameTime;

    private boolean realTime;
    private long frameCount;
    private long wallStart;
    private long framesAtWallStart;
    private long clockNanos;
    private long downTime;

    private Device(ActivityController<MainActivity> controller, GL10 gl) {
        this.controller = controller;
        this.activity = controller.get();
        this.graphics = (AndroidGraphics) activity.getGraphics();
        this.gl = gl;
        try {
            lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            lastFrameTime.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("libGDX AndroidGraphics has no lastFrameTime field", e);
        }
    }

    /**
     * Starts the program: MainActivity through create, start and resume, the GL surface at 480x800 (libGDX
     * runs the game's create() and resize() here), then one frame.
     */
    public static Device start() {
        // libGDX opens every Music with a MediaPlayer; Robolectric's must be told each data source's length.
        // An hour: a looping track that comes round within a frame can make Robolectric's player restart
        // itself without end, so no track ends during a run.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Device device = new Device(controller, newGl10());
        device.surface();
        device.frame();
        return device;
    }

    private void surface() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY), new int[] {EGL10.EGL_NONE}, configs, 1,
                new int[1]);
        graphics.onSurfaceCreated(gl, configs[0]);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        idle();
    }

    /** GL10 stand-in given to onSurfaceCreated/onSurfaceChanged/onDrawFrame: reports OpenGL ES 2.0, draws nothing. */
    private static GL10 newGl10() {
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
                    return "GL10 stand-in";
                }
                if (name.equals("glGetString")) {
                    int what = (Integer) args[0];
                    switch (what) {
                        case GL10.GL_VERSION:
                            return "OpenGL ES 2.0";
                        case GL10.GL_VENDOR:
                            return "Device";
                        case GL10.GL_RENDERER:
                            return "Device stand-in";
                        case GL10.GL_EXTENSIONS:
                            return "";
                        default:
                            return null;
                    }
                }
                Class<?> type = method.getReturnType();
                if (type == boolean.class) {
                    return Boolean.FALSE;
                }
                if (type == int.class) {
                    return 0;
                }
                if (type == float.class) {
                    return 0f;
                }
                return null;
            }
        };
        return (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL10.class}, handler);
    }

    // ---------------------------------------------------------------- access

    public MainActivity activity() {
        return activity;
    }

    public ActivityController<MainActivity> controller() {
        return controller;
    }

    public AndroidGraphics graphics() {
        return graphics;
    }

    /** The GL view: libGDX's touch and key listeners sit on it. */
    public View view() {
        return graphics.getView();
    }

    /** Frames drawn since start. */
    public long frameCount() {
        return frameCount;
    }

    /** Simulated seconds since start (frames / 60). */
    public float seconds() {
        return frameCount / (float) FPS;
    }

    /** When on, frames are also paced on the wall clock (60 a second), for code that reads real time. */
    public void setRealTime(boolean on) {
        realTime = on;
        wallStart = System.nanoTime();
        framesAtWallStart = frameCount;
    }

    // ---------------------------------------------------------------- frames

    /** One frame: the main looper runs what is due (its clock moves 1/60 s), then libGDX draws a frame with a delta of 1/60 s. */
    public void frame() {
        if (realTime) {
            long due = wallStart + (frameCount - framesAtWallStart) * FRAME_NANOS;
            long wait = due - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        advanceClock();
        try {
            lastFrameTime.setLong(graphics, System.nanoTime() - FRAME_NANOS);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(gl);
        frameCount++;
        idle();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** Runs frames for this many simulated seconds (60 frames a second). */
    public void waitSeconds(float seconds) {
        frames(Math.round(seconds * FPS));
    }

    /**
     * Runs frames until the condition holds; answers whether it does. Gives up only once maxSeconds have passed
     * both in simulated time (frames) and on the wall clock, so work on other threads (the AssetManager loads
     * assets on its own thread) gets real time as well.
     */
    public boolean waitUntil(BooleanSupplier condition, float maxSeconds) {
        long lastFrame = frameCount + Math.round(maxSeconds * FPS);
        long wallEnd = System.nanoTime() + (long) (maxSeconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (frameCount >= lastFrame && System.nanoTime() >= wallEnd) {
                return false;
            }
            frame();
            try {
                // Loading runs on other threads on the wall clock: give them time between frames.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /** Runs the main looper's due tasks without moving its clock. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void advanceClock() {
        long before = clockNanos / 1_000_000L;
        clockNanos += FRAME_NANOS;
        long step = clockNanos / 1_000_000L - before;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
    }

    // ---------------------------------------------------------------- the activity's life

    /**
     * The app goes to the background: the activity pauses (libGDX pauses the game; the game's pause() runs on a
     * helper thread that stands in for the GL thread, since AndroidGraphics waits for the GL thread there).
     */
    public void pause() {
        withGlThread(() -> controller.pause());
    }

    /** The app comes back: the activity resumes, then one frame (libGDX resumes the game in it). */
    public void resume() {
        controller.resume();
        if (realTime) {
            setRealTime(true);
        }
        frame();
    }

    /** Ends the program: the activity finishes, pauses, stops and is destroyed; libGDX disposes the game. */
    public void close() {
        activity.finish();
        withGlThread(() -> controller.pause().stop().destroy());
    }

    /**
     * Runs a lifecycle step on this (the main) thread while a helper thread answers AndroidGraphics' pause and
     * destroy requests with onDrawFrame, as the GL thread would; AndroidGraphics waits for that answer.
     */
    private void withGlThread(Runnable step) {
        final Field pause = flag("pause");
        final Field destroy = flag("destroy");
        final AtomicBoolean done = new AtomicBoolean();
        Thread helper = new Thread(() -> {
            try {
                while (!done.get()) {
                    if (pause.getBoolean(graphics) || destroy.getBoolean(graphics)) {
                        graphics.onDrawFrame(gl);
                    } else {
                        Thread.sleep(1);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "Device GL thread");
        helper.setDaemon(true);
        helper.start();
        try {
            step.run();
        } finally {
            done.set(true);
            try {
                helper.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    private static Field flag(String name) {
        try {
            Field f = AndroidGraphics.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("libGDX AndroidGraphics has no " + name + " field", e);
        }
    }

    // ---------------------------------------------------------------- touch and keys

    /** A finger down at screen pixel (x, y), y down. libGDX sees it on the next frame. */
    public void touchDown(float x, float y) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void touchMove(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void touchUp(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at screen pixel (x, y), y down: down, two frames, up, two frames. */
    public void tap(float x, float y) {
        touchDown(x, y);
        frames(TOUCH_FRAMES);
        touchUp(x, y);
        frames(TOUCH_FRAMES);
    }

    /** A drag from (x1, y1) to (x2, y2), screen pixels, y down: down, a frame, eight moves with a frame each, up, two frames. */
    public void drag(float x1, float y1, float x2, float y2) {
        touchDown(x1, y1);
        frame();
        for (int i = 1; i <= DRAG_STEPS; i++) {
            float t = i / (float) DRAG_STEPS;
            touchMove(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
            frame();
        }
        touchUp(x2, y2);
        frames(TOUCH_FRAMES);
    }

    /** Presses and releases a key through the activity (as the phone's keys arrive), then one frame. */
    public void key(int keyCode) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        idle();
        frame();
    }

    /** The Back key: KEYCODE_BACK down and up, then one frame. */
    public void back() {
        key(KeyEvent.KEYCODE_BACK);
    }
}
