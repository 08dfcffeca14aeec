package app.helpers;

/**
 * The callback queued with a request item in PendingRequests.
 */
public interface RequestCallback {
}
