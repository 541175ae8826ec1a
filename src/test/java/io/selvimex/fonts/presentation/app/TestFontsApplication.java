package io.selvimex.fonts.presentation.app;

import keystore.AndroidKeyStoreStandIn;

/**
 * Robolectric runs this in place of FontsApplication (its "Test" name rule): the host's keystore
 * stand-in is installed before the app starts.
 */
public class TestFontsApplication extends FontsApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
