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

/**
 * Has no members of its own. It joins the nine named injector interfaces with aa.a_2.b_2 and
 * ca.a_2 into one type.
 */
public abstract class MainActivityBase implements aa.a_2.b_2, ca.a_2, MoreAppsFragmentInjector, StartupInjector, SettingsInjector, DialogInjector, MoreInfoFragmentInjector, NavigationInjector, ToolbarInjector, MenuInjector, ServiceInjector {
}
