// Stand-in for the Amplitude Android SDK's com.amplitude.api.AmplitudeClient (not served): keeps
// the events logged in this process under the user id, and writes each to the log.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AmplitudeClient {
    public final List<String> events = new ArrayList<>();
    public String apiKey;
    public String userId;
    public boolean foregroundTracking;

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public synchronized AmplitudeClient enableForegroundTracking(Application application) {
        foregroundTracking = true;
        return this;
    }

    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized void logEvent(String eventType, JSONObject properties) {
        if (apiKey == null || eventType == null || eventType.trim().isEmpty()) {
            Log.e("AmplitudeClient", "Argument eventType cannot be null or blank in logEvent()");
            return;
        }
        events.add(eventType);
        Log.i("AmplitudeClient", eventType + " " + properties + " user " + userId);
    }
}
