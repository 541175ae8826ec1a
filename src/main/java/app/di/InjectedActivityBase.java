/*
 * Joins the listed interfaces, including GeneratedComponent and ActivityHolder, into one type with
 * no members.
 */
package app.di;

import holder.ActivityHolder;

public abstract class InjectedActivityBase implements aa.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, dagger.hilt.internal.GeneratedComponent, ActivityHolder {
}
