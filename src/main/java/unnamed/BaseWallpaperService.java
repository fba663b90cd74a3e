package unnamed;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.hamsterbeat.wallpapers.base.App;
import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

/**
 * Live wallpaper service whose engines run a GL renderer on the wallpaper's surface.
 */
public abstract class BaseWallpaperService extends WallpaperService {

    public static final String EVENT_ACTIVATED = "hb.wp.activated";

    private static int activeEngines;

    /**
     * True while a real (non-preview) engine of the wallpaper runs.
     */
    public static synchronized boolean isActive() {
        return activeEngines > 0;
    }

    private static synchronized void countActive(int delta) {
        activeEngines += delta;
    }

    public class BaseEngine<RC extends WallpaperSettings> extends WallpaperService.Engine
            implements RendererHost, Events.Listener {

        protected final WallpaperRenderer<RC> renderer;
        private EngineGLView glView;
        private boolean counted;

        public BaseEngine(WallpaperRenderer<RC> renderer) {
            this.renderer = renderer;
        }

        /**
         * A GLSurfaceView drawing on the engine's surface.
         */
        final class EngineGLView extends GLSurfaceView {
            EngineGLView() {
                super(BaseWallpaperService.this);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            void detach() {
                onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            renderer.setHost(this);
            renderer.setSettings(App.getInstance().getConfig().createSettings(true));
            glView = new EngineGLView();
            if (DeviceCompat.supportsGles2) {
                glView.setEGLContextClientVersion(2);
            }
            glView.setRenderer(renderer);
            renderer.start();
            Events.subscribe(this, WallpaperConfig.EVENT_SETTINGS_APPLIED);
            if (!isPreview()) {
                counted = true;
                countActive(1);
                Events.post(EVENT_ACTIVATED);
            }
        }

        @Override
        public void onDestroy() {
            Events.unsubscribe(this);
            if (counted) {
                counted = false;
                countActive(-1);
            }
            renderer.destroy();
            glView.detach();
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                glView.onResume();
                renderer.onResume();
            } else {
                renderer.onPause();
                glView.onPause();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep,
                int xPixels, int yPixels) {
            renderer.setOffsets(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            renderer.onTouchEvent(event);
        }

        /**
         * New settings applied from the settings screen.
         */
        @Override
        public void onEvent(String event, Object... data) {
            renderer.setSettings((WallpaperSettings) data[0]);
        }

        @Override
        public int startTransition(float intervalInSeconds, Easing desiredEasing) {
            return WallpaperUtils.startTransition(renderer, intervalInSeconds, desiredEasing, -1);
        }

        @Override
        public int startTransition() {
            return WallpaperUtils.startTransition(renderer);
        }

        @Override
        public void stopContinuousRendering(int delay) {
            // a wallpaper keeps animating while it is visible
        }

        @Override
        public void requestRender() {
            if (glView != null) {
                glView.requestRender();
            }
        }

        @Override
        public void queueEvent(Runnable event) {
            if (glView != null) {
                glView.queueEvent(event);
            }
        }

        @Override
        public void setFpsDisplayMode(int mode) {
            // a wallpaper shows no frame rate
        }

        @Override
        public void performHapticFeedback(int feedbackCode) {
            // a wallpaper has no view to give feedback through
        }
    }
}
