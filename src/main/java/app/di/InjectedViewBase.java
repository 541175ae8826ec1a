package app.di;

import viewinjection.ViewInjector;

/**
 * Has no members of its own; it only combines ca.a_2 and ViewInjector.
 */
public abstract class InjectedViewBase implements ca.a_2, ViewInjector {
}
