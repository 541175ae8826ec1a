package zendesk.config;

import android.os.Bundle;

import java.io.Serializable;

public final class ConfigurationExtractor {

    public static ConfigurationExtractor instance = new ConfigurationExtractor();

    /**
     * Returns a {@link ConfigurationHolder} from Bundle arguments
     *
     * @param bundle {@link Bundle} from which a {@link ConfigurationHolder} is extracted.
     * @return {@link ConfigurationHolder} of the given class, or null if there is none
     */
    public final <E extends ConfigurationHolder> E extractFromBundle(Bundle bundle, Class<E> clazz) {
        if (bundle != null) {
            if (bundle.containsKey("ZENDESK_CONFIGURATION")) {
                Serializable serializable = bundle.getSerializable("ZENDESK_CONFIGURATION");

                // isInstance is false for null, so a missing value or one of another class gives
                // null rather than a ClassCastException. The key must match the one used in
                // ConfigurationUtils.fromMap.
                if (clazz.isInstance(serializable)) {
                    return (E) serializable;
                }
            }
        }
        return null;
    }
}
