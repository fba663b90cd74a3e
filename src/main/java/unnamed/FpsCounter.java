/*
 * On construction starts one scheduled thread that, after a one-second delay and then every
 * second, posts the update runnable to the handler unless paused is set.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Calls its runnable through the handler every second while not paused.
 */
public final class FpsCounter {

    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Volatile so the executor thread sees changes made on other threads.
     */
    public volatile boolean paused;
    public long pausedDuration;
    public long pauseStartTime;

    public FpsCounter(final Handler handler, final Runnable update) {
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    handler.post(update);
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }
}
