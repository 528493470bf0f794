package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

/** Stand-in for com.viterbi.common: the app's file folders. */
public class VtbFileUtil {

    /** A folder of that name in the app's external files dir, created if missing. */
    public static String getBaseFilePath(Context context, String dirName) {
        File dir = new File(context.getExternalFilesDir(null), dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
