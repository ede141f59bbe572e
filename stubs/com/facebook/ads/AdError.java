// Stand-in for the ad SDK (com.facebook.ads), which is not rebuilt here: only the members that the
// app calls, with no network.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
