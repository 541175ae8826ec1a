// Stand-in for the Zendesk SDK's zendesk.configurations.Configuration (the SDK is not served).
package zendesk.configurations

/** Settings handed to an SDK screen when it is shown. */
interface Configuration : java.io.Serializable
