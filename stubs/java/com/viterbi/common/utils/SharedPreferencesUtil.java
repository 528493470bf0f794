package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for com.viterbi.common: the stored privacy consent. */
public class SharedPreferencesUtil {
    private static final String KEY = "agree_privacy";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("base_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        prefs(context).edit().putBoolean(KEY, agree).apply();
    }
}
