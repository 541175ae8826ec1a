/*
 * Static helpers that pull a ConfigurationHolder of a requested class out of a settings map or a
 * Bundle, both stored under the key ZENDESK_CONFIGURATION.
 */
package zendesk.config;

import android.os.Bundle;

import java.util.Map;

@Deprecated
public final class ConfigurationUtils {

    public static ConfigurationExtractor extractor = new ConfigurationExtractor();

    /**
     * Returns null for a null map, a missing key, a null value or a value of another class,
     * because isInstance rejects both of the last two.
     */
    public static <E extends ConfigurationHolder> E fromMap(Map<String, Object> currentSettings, Class<E> clazz) {
        if (currentSettings != null) {
            if (currentSettings.containsKey("ZENDESK_CONFIGURATION")) {
                Object resolvedConfiguration = currentSettings.get("ZENDESK_CONFIGURATION");

                if (clazz.isInstance(resolvedConfiguration)) {
                    return (E) resolvedConfiguration;
                }
            }
        }
        return null;
    }

    public static <E extends ConfigurationHolder> E fromBundle(Bundle bundle, Class<E> clazz) {
        return extractor.extractFromBundle(bundle, clazz);
    }
}
