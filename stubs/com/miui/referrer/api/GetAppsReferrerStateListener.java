// Stand-in for the Xiaomi GetApps referrer library's listener (not served): AppsFlyer's classes implement it.
package com.miui.referrer.api;

/** The library's client is absent, so nothing ever calls this listener. */
public interface GetAppsReferrerStateListener {
}
