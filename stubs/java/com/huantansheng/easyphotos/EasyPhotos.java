// Stand-in for EasyPhotos (com.huantansheng.easyphotos): album picker entry point.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** Creates the album picker builder. */
public class EasyPhotos {
    /**
     * Ignores everything but the activity, unlike EasyPhotos.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
