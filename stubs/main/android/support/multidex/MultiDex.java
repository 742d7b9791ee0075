/*
 * Stand-in for the Android support library's MultiDex. On this host the classes come from the JVM class path,
 * not from dex files, so there is nothing to install.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
        // Nothing to install: no secondary dex files exist here.
    }
}
