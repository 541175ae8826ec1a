/*
 * Lets a component inject dependencies into a FontsApplication instance.
 */
package app.di;

import io.selvimex.fonts.presentation.app.FontsApplication;

public interface ApplicationInjector {
    void injectApplication(FontsApplication application);
}
