/*
 * Stand-in for the telvano ad SDK's SDKAgent: the static entry point through which the game asks for
 * interstitials, banners, native ads, rewarded videos, the promo icon and the exit dialog. Only the members
 * that MainActivity calls exist here. Ads are not served on this host: no native ad is ready, a rewarded video
 * and the promo icon are ready, and interstitials, banners, videos and the icon only log one line each
 * (tag "SDKAgent"). The exit dialog is a plain AlertDialog whose buttons call the ExitListener.
 */
package com.telvano.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public final class SDKAgent {
    private static final String TAG = "SDKAgent";

    private SDKAgent() {
    }

    private static void log(String line) {
        Log.i(TAG, line);
    }

    public static void setAdListener(AdListener listener) {
        log("setAdListener " + (listener != null));
    }

    public static void setUmengAnalyticsType(int type) {
        log("setUmengAnalyticsType " + type);
    }

    public static void setFacebookAnalytics(boolean enabled) {
        log("setFacebookAnalytics " + enabled);
    }

    public static void onCreate(Activity activity) {
        log("onCreate " + name(activity));
    }

    public static void onResume(Activity activity) {
        log("onResume " + name(activity));
    }

    public static void onPause(Activity activity) {
        log("onPause " + name(activity));
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy " + name(activity));
    }

    public static void showInterstitial(String placement) {
        log("showInterstitial " + placement);
    }

    public static void showInterstitial(boolean force, int kind, String placement) {
        log("showInterstitial " + force + " " + kind + " " + placement);
    }

    public static void showBanner(Activity activity, int gravity) {
        log("showBanner gravity=" + gravity);
    }

    public static void showBanner(Activity activity) {
        log("showBanner");
    }

    public static void hideBanner(Activity activity) {
        log("hideBanner");
    }

    /** Shows "Exit the game?" with "Exit" (calls listener.onExit()) and "No" (calls listener.onNo()). */
    public static void showExit(final Activity activity, final ExitListener listener) {
        log("showExit");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage("Exit the game?")
                        .setCancelable(false)
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                log("exit dialog: Exit");
                                if (listener != null) {
                                    listener.onExit();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                log("exit dialog: No");
                                if (listener != null) {
                                    listener.onNo();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /** Ends the app: finishes the activity. */
    public static void exit(Activity activity) {
        log("exit " + name(activity));
        activity.finish();
    }

    public static void iconClick() {
        log("iconClick");
    }

    public static boolean hasIcon() {
        log("hasIcon true");
        return true;
    }

    public static boolean hasVideo(String placement) {
        log("hasVideo " + placement + " true");
        return true;
    }

    public static void showVideo(String placement) {
        log("showVideo " + placement);
    }

    public static boolean hasNative(String placement) {
        log("hasNative " + placement + " false");
        return false;
    }

    public static void showNative(Activity activity, int width, int height, int x, int y, String placement) {
        log("showNative " + width + "x" + height + " at " + x + "," + y + " " + placement);
    }

    public static void hideNative(Activity activity) {
        log("hideNative");
    }

    private static String name(Activity activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }
}
