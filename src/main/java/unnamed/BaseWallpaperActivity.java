package unnamed;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

/**
 * Base activity for wallpaper preview screens.
 */
@ActivityLayout(id = R.layout.wallpaper_test_activity)
public abstract class BaseWallpaperActivity<RC extends WallpaperSettings>
        extends BaseActivity implements Events.Listener, RendererHost, PreviewHintController.Callback {

    // settings button general handler
    protected Button settingsButton;
    
    // xml elements
    @ViewField(id = R.id.apply_wp, clickable = true)
    protected View btnApplyWallpaper;
    
    // gl rendering context
    GLSurfaceView glView;
    /**
     * Null until onStart creates it and again after onDestroy; code that can run outside that
     * window reads it into a local or checks for null first.
     */
    public WallpaperRenderer<RC> renderer;
    
    // FPS display 
    protected int fpsDisplayMode = DisplayModes.CONTINUOUS;
    FpsCounter fpsCounter;
    
    // wallpaper preview 
    private PreviewHintController previewHintController;
    
    // flag registering if the wallpaper has been activated prior to this activity creation
    private boolean wallpaperActivated;

    @ViewField(id = R.id.test_bar)
    View testBar;
    @ViewField(id = R.id.fps)
    TextView tvFps;
    @ViewField(id = R.id.container)
    ViewGroup container;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityHooks.beforeCreate(this);
        
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // wallpaper preview hint
        previewHintController = new PreviewHintController(this
                .findViewById(R.id.preview_hint), this);
        
        // create gl view 
        glView = new GLSurfaceView(this);
        // Only request a GLES 2 context where the device supports it; otherwise GLSurfaceView
        // keeps its default client version.
        if (DeviceCompat.supportsGles2) {
            glView.setEGLContextClientVersion(2);
        }
        // prepare the surface holder of the glview
        WallpaperUtils.setupSurfaceHolder(glView.getHolder());
        
        // add glview into existing layout 
        container.addView(glView, 0, LayoutDefaults.getInstance().fillParent);
        
        // check if wallpaper has been activated on the device
        if (savedInstanceState != null) {
            // Keep the state saved before recreation, so activation that happened while this
            // screen existed still triggers finish(). Fall back to the live state if the key is
            // absent.
            this.wallpaperActivated = savedInstanceState.getBoolean("wp_activated", BaseWallpaperService.isActive());
        } else {
            this.wallpaperActivated = BaseWallpaperService.isActive();
        }
        
        // setup FPS counter
        this.fpsCounter = new FpsCounter(new Handler(Looper.getMainLooper()), //
                new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper. Outside continuous mode the label is blanked rather
                // than left showing a stale rate.
                if (tvFps != null && renderer != null) {
                    if (fpsDisplayMode != DisplayModes.CONTINUOUS) {
                        tvFps.setText("");
                    } else {
                        String statusText = getStatusText();
                        tvFps.setText(String.format("FPS: %.1f %s", renderer.getFps(), statusText));
                    }
                }
            }
        });
        tvFps.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The renderer and EGL setup happen once per activity instance. A later onStart after
        // onStop reuses them, because only onDestroy clears the renderer.
        if (renderer == null) {
	        // create and pass egl context and surface factories
	        EglWindowSurfaceFactory eglWindowSurfaceFactory = new EglWindowSurfaceFactory();
	        EglContextFactory contextFactory = new EglContextFactory();
	
	        // GLSurfaceView only accepts EGL factories and the config chooser before setRenderer,
	        // so these calls must stay first.
	        glView.setEGLContextFactory(contextFactory);
            glView.setEGLWindowSurfaceFactory(eglWindowSurfaceFactory);
	        glView.setEGLConfigChooser(new EglConfigChooser());
	       
	        // handle touch events
	        glView.setOnTouchListener(new View.OnTouchListener() {
	            @Override
	            public boolean onTouch(View v, MotionEvent event) {
                    // Local copy, because onDestroy can null the field while touch events are
                    // still delivered.
                    WallpaperRenderer<RC> renderer = BaseWallpaperActivity.this.renderer;
                    if (renderer != null) {
                        renderer.onTouchEvent(event);
                    }
	                // Every touch is consumed, even when no renderer is attached.
	                return true;
	            }
	        });
	        
	        // The renderer must exist and be handed to both factories before setRenderer starts
	        // the GL thread that calls them.
	        renderer = createRenderer();
	        // attach this activity as host of the renderer
	        renderer.setHost(this);
	        
	        // pass the renderer to the egl factories
	        eglWindowSurfaceFactory.renderer = renderer;
            contextFactory.renderer = renderer;

            // set preview hints
            renderer.setPreviewHintController(previewHintController);
	
	        glView.setRenderer(renderer);
	        renderer.start();
        }
        
        // register for wallpaper activation event
        Events.subscribe(this, BaseWallpaperService.EVENT_ACTIVATED);
        // finish if the wallpaper got activated since this activity was created
        if (BaseWallpaperService.isActive() && !wallpaperActivated) {
            finish();
        }
    }
    
    @Override
    protected void onStop() {
        // Pairs with the subscribe in onStart, so events are only received while started.
        Events.unsubscribe(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy renderer
        renderer.destroy();
        // stop the fps counter
        FpsCounter counter = fpsCounter;
        // Stop the counter's executor once; clearing the reference makes a repeated shutdown a
        // no-op.
        if (counter.executor != null) {
            counter.executor.shutdownNow();
            counter.executor = null;
        }
        renderer = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the state taken at creation, which onCreate reads back as the prior activation state.
        outState.putBoolean("wp_activated", wallpaperActivated);
    }

    /**
     * Wallpaper activated event listener -> finish() if the wallpaper was not active before
     */
    @Override
    public final void onEvent(String event, Object... data) {
        // Only finish when the wallpaper was not already active before this activity started.
        if (BaseWallpaperService.EVENT_ACTIVATED.equals(event) && !wallpaperActivated) {
            finish();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // hide the test bar if requested
        boolean hideTestBar = getFlag("hide_bar");
        testBar.setVisibility(hideTestBar ? View.GONE : View.VISIBLE);
        
        // update apply button state
        applyButtonUpdater.run();
        // and again after a delay
        MainThread.postDelayed(applyButtonUpdater, 1500);
                
        glView.onResume();
        renderer.onResume();
        // resume the fps counter
        FpsCounter counter = fpsCounter;
        if (counter.paused) {
            // Add the time spent paused, e.g. paused at 10000 ms and resumed at 12500 ms adds 2500
            // ms.
            counter.pausedDuration += SystemClock.elapsedRealtime() - counter.pauseStartTime;
            counter.paused = false;
        }
        // Always resume in continuous mode; stopContinuousRendering may switch to on-demand later.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // reset offsets once the renderer exists
        MainThread.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                // Retry every 250 ms until a renderer exists, then set the offsets to the middle.
                // A destroyed activity has none and gets no retry.
                if (renderer == null) {
                    if (!isDestroyed()) {
                        MainThread.postDelayed(this, 250);
                    }
                } else {
                    renderer.setOffsets(0.5f, 0.5f, 0, 0, 0, 0);
                }
            }
        }, 250);
    }
    
    private Runnable applyButtonUpdater = new Runnable() {
        
        @Override
        public void run() {
            if (btnApplyWallpaper != null) {
                boolean wpActive = BaseWallpaperService.isActive();
                btnApplyWallpaper.setVisibility(wpActive ? View.GONE : View.VISIBLE);
            }
        }
    };

    @Override
    protected void onPause() {
        // stop updating apply button
        MainThread.cancel(applyButtonUpdater);
        
        super.onPause();
        glView.onPause();
        renderer.onPause();
        // pause the fps counter
        FpsCounter counter = fpsCounter;
        // The guard keeps the first pause start time if onPause runs twice without a resume.
        if (!counter.paused) {
            counter.paused = true;
            counter.pauseStartTime = SystemClock.elapsedRealtime();
        }
    }

    // callback for settings button
    @Override
    public void onClick(View v) {
        if (v == settingsButton) {
            startActivity(Intents.forActivity(getSettingsActivityClass()));
        } else if (v == btnApplyWallpaper) {
            // apply wallpaper
            WallpaperUtils.applyWallpaper(this);
        } else {
            super.onClick(v); // pass on to super
        }
    }
    
    @Override
    public final int startTransition(float intervalInSeconds, Easing desiredEasing) {
        return WallpaperUtils.startTransition(renderer, intervalInSeconds, desiredEasing, -1);
    }
    
    @Override
    public final int startTransition() {
        return WallpaperUtils.startTransition(renderer);
    }
    
    @Override
    public final void stopContinuousRendering(int delay) {
        if (fpsDisplayMode != DisplayModes.CONTINUOUS && glView != null) {
            // render only on demand
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    @Override
    public final void requestRender() {
        if (glView != null && renderer != null) {
            // A NullPointerException from requestRender is swallowed, so that frame is simply not
            // requested.
            try {
                // request a single frame
                glView.requestRender();
            } catch (NullPointerException nex) {
                // ignored, no rendering
            }
        }
    }

    // returns the settings activity for this renderer
    public abstract Class<?> getSettingsActivityClass();

    public abstract WallpaperRenderer<RC> createRenderer();
    
    public abstract String getStatusText();
    
    @Override
    public final void queueEvent(Runnable event) {
        if (glView != null) {
            // Events are dropped when there is no GL view.
            glView.queueEvent(event);
        }
    }
    
    @Override
    public boolean isPreview() {
        return false;
    }

    @Override
    public final void setFpsDisplayMode(int mode) {
        fpsDisplayMode = mode;
        // Entering continuous mode restores continuous rendering; leaving it changes nothing until
        // stopContinuousRendering is called.
        if (fpsDisplayMode == DisplayModes.CONTINUOUS && glView != null) {
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
    }

    @Override
    public final void performHapticFeedback(int feedbackCode) {
        if (glView != null) {
            // FLAG_IGNORE_VIEW_SETTING gives feedback even when the view has haptic feedback
            // disabled.
            glView.performHapticFeedback(feedbackCode, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
    }
}
