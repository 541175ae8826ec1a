// Stand-in for the Zendesk support SDK's zendesk.support.request.RequestConfiguration (not served).
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

public final class RequestConfiguration implements Configuration {
    public final List<CustomField> customFields;

    RequestConfiguration(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public static final class Builder {
        private final List<CustomField> customFields = new ArrayList<>();

        public Builder withCustomFields(List<CustomField> fields) {
            customFields.addAll(fields);
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(customFields);
        }
    }
}
