package app.helpers;

/**
 * Told when an interstitial is over (shown or not), with the request code of the caller that waits.
 */
public interface AdDismissHandler {
    /**
     * requestCode is the one given to AdManager.showAd.
     */
    void onAdDismissed(int requestCode);
}
