package data;

import java.util.LinkedList;

import app.helpers.RequestCallback;

/**
 * The callbacks of a PendingRequests, each at the index of its request item.
 */
public class ListenerSource extends LinkedList<RequestCallback> {
}
