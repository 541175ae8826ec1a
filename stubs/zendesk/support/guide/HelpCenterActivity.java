// Stand-in for the Zendesk support SDK's zendesk.support.guide.HelpCenterActivity (not served):
// opens the help center screen with the request's custom fields.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;
import zendesk.support.request.RequestConfiguration;

public class HelpCenterActivity extends Activity {
    public static final String EXTRA_FIELDS = "zendesk_custom_fields";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public void show(Context context, Configuration... configs) {
            ArrayList<String> fields = new ArrayList<>();
            for (Configuration config : configs) {
                if (config instanceof RequestConfiguration) {
                    for (CustomField field : ((RequestConfiguration) config).customFields) {
                        // Each field becomes a string like 42=gold; configurations other than
                        // requests are dropped, where the SDK would use them.
                        fields.add(field.id + "=" + field.value);
                    }
                }
            }
            context.startActivity(new Intent(context, HelpCenterActivity.class).putStringArrayListExtra(EXTRA_FIELDS, fields));
        }
    }
}
