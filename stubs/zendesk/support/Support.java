// Stand-in for the Zendesk support SDK's zendesk.support.Support (not served).
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;
    private final RequestProvider requestProvider = new RequestProvider();

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public boolean isInitialized() {
        return zendesk != null && zendesk.isInitialized();
    }

    /**
     * Gives back the same in-memory provider even before init; in the Zendesk SDK the request
     * provider is reached through provider(), which is null until init.
     */
    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
