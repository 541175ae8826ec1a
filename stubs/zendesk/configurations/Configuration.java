// Stand-in for the Zendesk support SDK's zendesk.configurations.Configuration (not served).
package zendesk.configurations;

public interface Configuration {
}
