// Stand-in for the Zendesk support SDK's zendesk.support.RequestProvider (not served): keeps this
// device's requests and their unread counts in memory; no help desk answers them here.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestProvider {
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, Integer> unread = new HashMap<>();

    /** Records a request sent from the help center. */
    public synchronized void addRequest(Request request) {
        requests.add(request);
        unread.put(request.id, 0);
    }

    /** The help desk answers a request: one more comment this device has not read. */
    public synchronized void addReply(String requestId) {
        unread.merge(requestId, 1, Integer::sum);
    }

    public synchronized void getAllRequests(ZendeskCallback<List<Request>> callback) {
        callback.onSuccess(new ArrayList<>(requests));
    }

    public synchronized void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
        callback.onSuccess(new RequestUpdates(new HashMap<>(unread)));
    }
}
