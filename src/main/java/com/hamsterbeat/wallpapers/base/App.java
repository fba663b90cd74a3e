package com.hamsterbeat.wallpapers.base;

import android.app.Application;

import unnamed.AppResources;
import unnamed.PackageUtils;
import unnamed.WallpaperConfig;

/**
 * Base application of a wallpaper: sets the application context and creates the version config.
 */
public abstract class App extends Application {

    private static App instance;

    private WallpaperConfig config;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        ensureInitialized();
        super.onCreate();
    }

    /**
     * Runs the one-time set-up: the application context first, then the config.
     */
    public final synchronized void ensureInitialized() {
        if (config == null) {
            AppResources.context = getApplicationContext();
            config = createConfig();
        }
    }

    protected abstract WallpaperConfig createConfig();

    public final WallpaperConfig getConfig() {
        ensureInitialized();
        return config;
    }

    /**
     * True only while the config's key package is installed.
     */
    public final boolean isPro() {
        return PackageUtils.getPackageInfo(getConfig().getKeyPackage()) != null;
    }
}
