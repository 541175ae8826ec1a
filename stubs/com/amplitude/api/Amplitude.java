// Stand-in for the Amplitude Android SDK's com.amplitude.api.Amplitude (not served).
package com.amplitude.api;

public final class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    private Amplitude() {
    }

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
