/*
 * Runs a GLSurfaceView frame loop for a wallpaper. The UI side hands in settings, touches, offsets
 * and lifecycle calls and asks the host for redraws, while the GL thread applies them in
 * onSurfaceCreated and onDrawFrame. New settings wait in pendingSettings until the next frame or
 * surface creation swaps them in, and when their textures differ the subclass's reloadTextures
 * runs. Each frame sleeps to keep the battery-saving interval, clears to black and, once slot 0
 * holds a texture, draws it full screen, scaled by the running transition.
 */
package com.hamsterbeat.wallpapers.base;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.Easing;
import unnamed.GlState;
import unnamed.ImageDecoder;
import unnamed.Logger;
import unnamed.PreviewHintController;
import unnamed.R;
import unnamed.RendererHost;
import unnamed.StringUtils;
import unnamed.WallpaperSettings;

/**
 * Base GL renderer of a wallpaper: settings, texture slots, frame timing, host and input.
 * Stand-in: the metaballs scene itself is not drawn here; each frame is drawn plainly, the
 * background texture (slot 0) over the cleared screen, faded in by the running transition.
 */
public abstract class WallpaperRenderer<RC extends WallpaperSettings> implements GLSurfaceView.Renderer {

    /**
     * Both texture arrays have this length, so updateTexture and loadTexture accept only index 0
     * or 1, and onDrawFrame draws slot 0 alone.
     */
    private static final int TEXTURE_SLOTS = 2;

    /**
     * Maps the quad corners to texture coordinates with y flipped. pos (−1, 1), the top left of
     * the screen, gets uv (0, 0), and (−1, −1) gets (0, 1), so row 0 of the uploaded bitmap shows
     * at the top.
     */
    private static final String VERTEX_SHADER = "attribute vec2 pos; varying vec2 uv;"
            + "void main() { uv = vec2(pos.x + 1.0, 1.0 - pos.y) * 0.5; gl_Position = vec4(pos, 0.0, 1.0); }";
    /**
     * Colour and alpha of each texel are scaled by the same factor, so at alpha 0 the quad writes
     * (0, 0, 0, 0) and at 1 the texture as it is.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float; varying vec2 uv;"
            + "uniform sampler2D tex; uniform float alpha;"
            + "void main() { gl_FragColor = texture2D(tex, uv) * alpha; }";

    protected volatile boolean destroyed;
    protected volatile RC settings;
    private volatile WallpaperSettings pendingSettings;

    private final String[] textureUris = new String[TEXTURE_SLOTS];
    private final int[] textureIds = new int[TEXTURE_SLOTS];

    protected RendererHost host;
    protected PreviewHintController previewHintController;

    private volatile boolean paused = true;
    protected volatile float xOffset = 0.5f, yOffset = 0.5f;
    protected volatile float touchX = -1, touchY = -1;

    private long fpsStart;
    private int fpsFrames;
    private volatile float fps;
    /**
     * Least time between two frames, from the battery-saving level: level 0 draws every frame,
     * 1 at most 30 a second, 2 at most 15.
     */
    private volatile int frameMillis;
    private long lastFrame;

    private long transitionStart;
    private float transitionSeconds;
    private Easing transitionEasing = Easing.LINEAR;
    private int transitionStopDelay = -1;
    private int transitionCount;

    private int program;
    /**
     * Eight floats of four bytes each: the corners (−1,−1), (1,−1), (−1,1) and (1,1) in
     * triangle-strip order, covering all of clip space. After put the buffer position is 8, which
     * is why onDrawFrame rewinds it.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(new float[] {-1, -1, 1, -1, -1, 1, 1, 1});

    @SuppressWarnings("unchecked")
    protected WallpaperRenderer(WallpaperSettings settings, boolean useAntialiasing, boolean needsSwissCheese) {
        this.settings = (RC) settings;
    }

    /**
     * Loads the textures the given settings name; runs on the GL thread.
     *
     * @return True when textures were loaded.
     */
    protected abstract boolean reloadTextures(WallpaperSettings settings);

    public void setHost(RendererHost host) {
        this.host = host;
    }

    public void setPreviewHintController(PreviewHintController controller) {
        this.previewHintController = controller;
    }

    /**
     * Hands new settings to the renderer; the next frame takes them.
     */
    public void setSettings(WallpaperSettings newSettings) {
        // The swap happens on the GL thread in takePendingSettings, and a second call before the
        // next frame replaces the first.
        pendingSettings = newSettings;
        requestRender();
    }

    public RC getSettings() {
        return settings;
    }

    public void start() {
        fpsStart = SystemClock.elapsedRealtime();
        readBatteryLevel();
        // A one-second ease-in-out fade with stop delay −1, so this transition never asks the host
        // to stop continuous rendering.
        startTransition(1f, Easing.EASE_IN_OUT, -1);
    }

    public void destroy() {
        destroyed = true;
        paused = true;
    }

    public void onResume() {
        paused = false;
        fpsStart = SystemClock.elapsedRealtime();
        fpsFrames = 0;
        requestRender();
    }

    public void onPause() {
        paused = true;
        fps = 0;
    }

    public boolean isPaused() {
        return paused;
    }

    public float getFps() {
        return fps;
    }

    public void onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        if (previewHintController != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            previewHintController.setVisible(false);
        }
        requestRender();
    }

    public void setOffsets(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        requestRender();
    }

    /**
     * Starts a fade of the frame over the interval.
     *
     * @param stopDelay After the transition the host may stop continuous rendering after this
     *                  many milliseconds; -1 keeps it running.
     * @return The number of the transition.
     */
    public int startTransition(float intervalInSeconds, Easing easing, int stopDelay) {
        transitionStart = SystemClock.elapsedRealtime();
        transitionSeconds = intervalInSeconds;
        transitionEasing = easing != null ? easing : Easing.LINEAR;
        transitionStopDelay = stopDelay;
        requestRender();
        // The count is raised before it is returned, so the first transition is number 1.
        return ++transitionCount;
    }

    private float transitionProgress() {
        if (transitionSeconds <= 0) {
            return 1f;
        }
        // Elapsed time as a fraction of the interval, not clamped. 250 ms into a one-second
        // transition gives 0.25, and 1.5 s gives 1.5, which goes to the easing as it is.
        float t = (SystemClock.elapsedRealtime() - transitionStart) / (transitionSeconds * 1000f);
        if (t >= 1f && transitionStopDelay >= 0 && host != null) {
            // Zeroing the interval makes later calls return at the top, so the host is asked to
            // stop only once. With stop delay −1, or with no host, this never runs and t keeps
            // growing.
            transitionSeconds = 0;
            host.stopContinuousRendering(transitionStopDelay);
        }
        return transitionEasing.apply(t);
    }

    private void requestRender() {
        // Reading host once into a local keeps the null check and the call on the same object,
        // even if setHost runs in between.
        RendererHost h = host;
        if (h != null) {
            h.requestRender();
        }
    }

    /**
     * Loads the image unless the slot already holds this uri.
     *
     * @return True when it loaded.
     */
    public boolean updateTexture(int index, String uri) {
        if (StringUtils.areEqual(textureUris[index], uri)) {
            return false;
        }
        loadTexture(index, uri);
        return true;
    }

    public void loadTexture(int index, String uri) {
        // The uri is recorded before decoding. A later updateTexture with the same uri therefore
        // returns false even when this call met an empty uri or a decoding error, and in both
        // cases textureIds keeps what the slot held.
        textureUris[index] = uri;
        if (StringUtils.isEmpty(uri)) {
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = ImageDecoder.decode(uri);
        } catch (Exception e) {
            Logger.error("Can't load texture " + uri, e);
            return;
        }
        if (textureIds[index] == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureIds[index] = ids[0];
        }
        GlState.bindTexture(textureIds[index]);
        // In OpenGL ES 2.0 a texture with no mipmaps needs a minifying filter that uses none, and
        // a non-power-of-two size also needs clamp-to-edge wrapping. Otherwise the texture is
        // incomplete and samples as black.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // a new context holds no textures
        for (int i = 0; i < TEXTURE_SLOTS; i++) {
            textureUris[i] = null;
            textureIds[i] = 0;
        }
        GlState.reset();
        program = buildProgram();
        // Pending settings are taken first, so the reload below uses the newest settings. When
        // their textures differed, takePendingSettings has already called reloadTextures once
        // before this.
        takePendingSettings();
        if (!destroyed) {
            reloadTextures(settings);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    private void readBatteryLevel() {
        int level = App.getInstance().getConfig().getPrefs()
                .getInt(R.string.cfg_battery_usage, R.integer.def_battery_usage);
        // Rounds level × 1000 / 30 up to whole milliseconds. Level 1 gives 1029 / 30 = 34 ms,
        // level 2 gives 67 ms and level 3 gives 100 ms. Negative levels count as 0, which gives 29
        // / 30 = 0.
        frameMillis = (Math.max(level, 0) * 1000 + 29) / 30;
    }

    @SuppressWarnings("unchecked")
    private void takePendingSettings() {
        WallpaperSettings next = pendingSettings;
        if (next != null) {
            pendingSettings = null;
            // The battery level is read again with each new settings object, so a changed frame
            // limit applies from this frame on.
            readBatteryLevel();
            RC old = settings;
            settings = (RC) next;
            if (!next.hasSameTextures(old) && !destroyed) {
                // forget what the slots hold, so that every texture of the new settings loads
                Arrays.fill(textureUris, null);
                reloadTextures(next);
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Example: with frameMillis 34, the last frame at 1000 ms and now at 1020 ms, the GL
        // thread sleeps 14 ms. With frameMillis 0 the wait is never positive.
        long wait = lastFrame + frameMillis - SystemClock.elapsedRealtime();
        if (wait > 0) {
            SystemClock.sleep(wait);
        }
        lastFrame = SystemClock.elapsedRealtime();
        takePendingSettings();
        countFrame();
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (program != 0 && textureIds[0] != 0) {
            GLES20.glUseProgram(program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GlState.bindTexture(textureIds[0]);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "alpha"), transitionProgress());
            int pos = GLES20.glGetAttribLocation(program, "pos");
            quad.position(0);
            GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, quad);
            GLES20.glEnableVertexAttribArray(pos);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    private void countFrame() {
        if (paused) {
            return;
        }
        fpsFrames++;
        long now = SystemClock.elapsedRealtime();
        if (now - fpsStart >= 1000) {
            // Example: 61 frames in 1017 ms give 61 × 1000 / 1017 ≈ 59.98.
            fps = fpsFrames * 1000f / (now - fpsStart);
            fpsStart = now;
            fpsFrames = 0;
        }
    }

    private static int buildProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
