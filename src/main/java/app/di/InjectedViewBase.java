package app.di;

import viewinjection.ViewInjector;

/**
 * Has no members of its own; it only combines GeneratedComponent and ViewInjector.
 */
public abstract class InjectedViewBase implements dagger.hilt.internal.GeneratedComponent, ViewInjector {
}
