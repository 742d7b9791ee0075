/*
 * Stand-in for the telvano ad SDK's BaseApplication: the Application class the game's GameApplication extends.
 * The SDK's own start-up work is not needed on this host; attachBaseContext only calls super.
 */
package com.telvano.lib;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
