// Stand-in for the Zendesk support SDK's zendesk.support.RequestUpdates (not served).
package zendesk.support;

import java.util.Map;

/** Unread comments per request id. */
public final class RequestUpdates {
    public final Map<String, Integer> requestUpdates;

    public RequestUpdates(Map<String, Integer> requestUpdates) {
        this.requestUpdates = requestUpdates;
    }

    public int totalUpdates() {
        int total = 0;
        for (Integer count : requestUpdates.values()) {
            total += count;
        }
        return total;
    }
}
