/*
 * Joins GeneratedComponent, ReceiverInjector, ApplicationInjector and the other listed interfaces
 * into one type that has no members.
 */
package app.di;

import app.inputmethod.ReceiverInjector;

public abstract class InjectedServiceBase implements y9.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, dagger.hilt.internal.GeneratedComponent, ReceiverInjector, ApplicationInjector {
}
