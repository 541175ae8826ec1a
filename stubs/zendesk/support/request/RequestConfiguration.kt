// Stand-in for the Zendesk Support SDK's zendesk.support.request.RequestConfiguration (the SDK is not served).
package zendesk.support.request

import zendesk.configurations.Configuration
import zendesk.support.CustomField

/** The fields a new support request is sent with. */
class RequestConfiguration(val customFields: List<CustomField>) : Configuration {
    class Builder {
        private var fields: List<CustomField> = emptyList()

        fun withCustomFields(fields: List<CustomField>) = apply { this.fields = fields }

        fun config(): Configuration = RequestConfiguration(fields)
    }
}
