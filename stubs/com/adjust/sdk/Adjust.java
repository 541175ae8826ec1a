// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (not served): keeps the push token this
// device registered for uninstall tracking and re-engagement pushes.
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    private static volatile String pushToken;

    private Adjust() {
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
        context.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE).edit().putString("push_token", token).apply();
    }

    public static String getPushToken() {
        return pushToken;
    }
}
