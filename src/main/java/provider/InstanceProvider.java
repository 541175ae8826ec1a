package provider;

import javax.inject.Provider;

/**
 * The component's provider type: a javax.inject Provider.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
