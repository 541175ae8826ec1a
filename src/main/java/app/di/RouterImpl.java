package app.di;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;

import app.navigation.impl.NavigationHandler;
import app.navigation2.NavigateTo;

import navhost.NavigationController;
import navigation.Router;

/**
 * The launcher's router: once attached to the activity's navigation controller, each route goes to
 * a NavigationHandler for that activity, and back asks the handler for the current screen's flag.
 */
public final class RouterImpl implements Router {
    public final AppComponent component;
    public NavigationHandler handler;

    public RouterImpl(AppComponent component) {
        this.component = component;
    }

    @Override
    public void attach(final NavController controller) {
        handler = new NavigationHandler((Activity) controller.getContext(), component.supportController.get());
        handler.setNavigator(new NavigationController() {
            @Override
            public void goBack() {
                controller.popBackStack();
            }

            @Override
            public void navigate(int destinationId, Bundle args) {
                controller.navigate(destinationId, args);
            }
        });
    }

    @Override
    public void route(NavigateTo navigateTo) {
        handler.navigate(navigateTo);
    }

    @Override
    public Boolean isBackHandled() {
        return handler == null ? null : handler.getCurrentFragmentFlag();
    }
}
