// Stand-in for the Zendesk core SDK's zendesk.core.Zendesk (not served): holds the account the
// app was set up with.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    public String url;
    public String appId;
    public String clientId;
    public String identity;

    public void init(Context context, String url, String appId, String clientId) {
        this.url = url;
        this.appId = appId;
        this.clientId = clientId;
    }

    public boolean isInitialized() {
        return url != null;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
