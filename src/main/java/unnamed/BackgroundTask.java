package unnamed;

/**
 * Work for the background executor.
 */
public interface BackgroundTask extends Runnable {
}
