/*
 * Decodes an image on the background executor and hands the result back through MainThread.post,
 * so the listener runs on the main thread with the uri and tag it was given. The listener is
 * called once per load, even when decoding fails.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Loads images in the background and hands them over on the main thread.
 */
public final class ImageLoader {

    public interface Listener {
        /**
         * The bitmap is null when the image could not be loaded.
         */
        void onImageLoaded(String uri, Bitmap bitmap, Object tag);
    }

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(final String uri, final Listener listener, final Object tag) {
        BackgroundExecutor.execute(new BackgroundTask() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // A null or empty uri skips decoding and delivers a null bitmap.
                if (!StringUtils.isEmpty(uri)) {
                    try {
                        bitmap = ImageDecoder.decode(uri);
                    } catch (Exception e) {
                        Logger.error("Can't load image " + uri, e);
                    }
                }
                // A final copy, because the inner Runnable can only capture final locals.
                final Bitmap loaded = bitmap;
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImageLoaded(uri, loaded, tag);
                    }
                });
            }
        });
    }
}
