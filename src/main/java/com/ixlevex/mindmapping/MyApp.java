/*
 * Application subclass that stores itself in static fields during onCreate; getInstance returns
 * that object, or null if called before onCreate runs.
 */
package com.ixlevex.mindmapping;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {

    private static Context context;
    private static MyApp mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = this;
    }

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

}
