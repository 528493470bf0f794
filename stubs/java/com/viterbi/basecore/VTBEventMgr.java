package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad/analytics service com.viterbi.basecore: init and splash end at once, ad
 * containers stay empty, the personalisation switch is stored.
 */
public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventActivity(Activity activity) {
    }

    public boolean statWebStatus() {
        return false;
    }

    public boolean statEventPersonalType(Context context) {
        return context.getSharedPreferences("vtb_event", Context.MODE_PRIVATE).getBoolean("personal", true);
    }

    public void statEventPersonalType(Context context, boolean on) {
        context.getSharedPreferences("vtb_event", Context.MODE_PRIVATE).edit().putBoolean("personal", on).apply();
    }
}
