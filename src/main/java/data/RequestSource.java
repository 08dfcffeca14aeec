package data;

import java.util.LinkedList;

/**
 * The queue of pending request items of a PendingRequests.
 */
public class RequestSource extends LinkedList<String> {
}
