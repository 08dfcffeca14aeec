package adshow;

/**
 * Told when the app-open ad is over, shown or not; this one has nothing to do.
 */
public class AdShowCallback {
    /**
     * Empty here; SplashAdCallback overrides it to leave the splash.
     */
    public void onShowAdComplete() {
    }
}
