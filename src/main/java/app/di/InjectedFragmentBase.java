/*
 * Joins the listed interfaces with GeneratedComponent into one type that has no members.
 */
package app.di;

public abstract class InjectedFragmentBase implements x9.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, dagger.hilt.internal.GeneratedComponent {
}
