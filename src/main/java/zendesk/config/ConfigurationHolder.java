/*
 * A serializable configuration that can list further configurations it carries.
 */
package zendesk.config;

import java.io.Serializable;
import java.util.List;

public interface ConfigurationHolder extends Serializable {

    List<ConfigurationHolder> getConfigurations();
}
