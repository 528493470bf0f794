/*
 * Static file helpers: an existence check that treats null or empty paths as absent, and a media
 * scan request that registers a new file.
 */
package com.callalio.video.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {

    public static boolean isPathExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * Lets the media store (and so the gallery) pick up a new file.
     */
    public static void refreshAlbum(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
