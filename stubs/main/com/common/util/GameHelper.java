/*
 * Stand-in for the Play Games sign-in helper GameHelper (BaseGameUtils style). No Google account exists on this
 * host: beginUserInitiatedSignIn signs in at once and reports success; from then on isSignedIn answers true.
 */
package com.common.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private static final String TAG = "GameHelper";

    private final int clients;
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean signedIn;
    private boolean debugLog;

    public GameHelper(Activity activity, int clientsToUse) {
        this.clients = clientsToUse;
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
        Log.i(TAG, "setup clients=" + clients);
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        Log.i(TAG, "beginUserInitiatedSignIn: signed in");
        if (listener != null) {
            listener.onSignInSucceeded();
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (debugLog) {
            Log.d(TAG, "onActivityResult " + requestCode + " " + responseCode);
        }
    }
}
