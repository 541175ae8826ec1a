package app.component;

import dagger.hilt.internal.GeneratedComponentManager;

/** Something that holds a component (Hilt's GeneratedComponentManager). */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
