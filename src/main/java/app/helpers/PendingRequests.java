/*
 * Keeps two parallel queues, one of request strings and one of their callbacks. Enqueue appends to
 * both in one call, so the same index pairs a request with its callback.
 */
package app.helpers;

import java.util.LinkedList;

import data.ListenerSource;
import data.RequestSource;

public final class PendingRequests {
    // Both fields hold LinkedLists when the instance is used through enqueue.
    public Object requests;
    public Object listeners;

    public PendingRequests(RequestSource requests, ListenerSource listeners) {
        this.requests = requests;
        this.listeners = listeners;
    }

    public void enqueue(String item, RequestCallback callback) {
        ((LinkedList<String>) this.requests).add(item);
        ((LinkedList<RequestCallback>) this.listeners).add(callback);
    }

    public PendingRequests() {
    }
}
