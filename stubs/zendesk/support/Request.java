// Stand-in for the Zendesk support SDK's zendesk.support.Request (not served).
package zendesk.support;

import java.util.List;

/** A support request this device sent, with the custom fields it carried. */
public final class Request {
    public final String id;
    public final List<CustomField> customFields;

    public Request(String id, List<CustomField> customFields) {
        this.id = id;
        this.customFields = customFields;
    }
}
