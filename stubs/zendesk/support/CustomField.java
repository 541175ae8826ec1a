// Stand-in for the Zendesk support SDK's zendesk.support.CustomField (not served).
package zendesk.support;

public final class CustomField {
    public final Long id;
    public final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }
}
