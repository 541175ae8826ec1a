package app.di;

import app.moreapps.base.MoreAppsFragmentInjector;
import app.moreinfo.base.MoreInfoFragmentInjector;
import service.ServiceInjector;
import navigation.NavigationInjector;
import dialogs.DialogInjector;
import toolbar.ToolbarInjector;
import menu.MenuInjector;
import startup.StartupInjector;
import settings.SettingsInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members of its own. It joins the nine named injector interfaces with Hilt's
 * FragmentEntryPoint and GeneratedComponent into one type.
 */
public abstract class MainActivityBase implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, MoreAppsFragmentInjector, StartupInjector, SettingsInjector, DialogInjector, MoreInfoFragmentInjector, NavigationInjector, ToolbarInjector, MenuInjector, ServiceInjector {
}
