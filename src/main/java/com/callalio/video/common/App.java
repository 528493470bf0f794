/*
 * Keeps a static handle to the running Application, starts the utility library with it in
 * onCreate, and closes every open activity on exit.
 */
package com.callalio.video.common;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The application: the channel and privacy values the privacy pages receive, and app-wide exit.
 */
public class App extends Application {
    public static String viterbi_app_channel = "default";
    public static String APP_PRIVACY = "privacy";
    /**
     * Null until onCreate runs, so getInstance returns null if it is called earlier.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    /**
     * Starts the outside SDKs that may run only after the user agreed; VTBEventMgr is the only
     * one and toMain starts it.
     */
    public void initThirdSdk() {
    }

    public void exit() {
        // Finishes the activities the utility library tracks; nothing here ends the process
        // itself.
        ActivityUtils.finishAllActivities();
    }
}
