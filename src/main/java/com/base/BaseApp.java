/*
 * Keeps the running Application in a static context field once onCreate has run.
 */
package com.base;

import android.app.Application;
import android.content.Context;

public class BaseApp extends Application {
    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }
}
