package app.di;

import app.fragment.flags.FragmentContextFix;
import app.inputmethod.ReceiverInjector;

import dagger.hilt.internal.GeneratedComponent;

import navigation.Navigator;
import navigation.Router;

/**
 * The app-wide component's entry points: what the application, the receiver, the fragments'
 * context fix and the navigation side ask of it.
 */
public abstract class ComponentBase implements GeneratedComponent, ApplicationInjector, ReceiverInjector,
        FragmentContextFix.FlagSource, MessagingServiceInjector, RootActivityInjector {
    public abstract Navigator getNavigator();

    public abstract Router getRouter();
}
