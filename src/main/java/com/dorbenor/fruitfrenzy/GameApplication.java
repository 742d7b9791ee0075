/*
 * Installs MultiDex right after the base context is attached, so that classes packed into
 * secondary dex files can be loaded.
 */
package com.dorbenor.fruitfrenzy;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.telvano.lib.BaseApplication;

public class GameApplication extends BaseApplication {

    public static Activity context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
