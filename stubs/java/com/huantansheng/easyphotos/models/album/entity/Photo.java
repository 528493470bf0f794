// Stand-in for EasyPhotos (com.huantansheng.easyphotos): one picked media item.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** A media file: path, display name, duration in ms, size in bytes, mime type and content uri. */
public class Photo {
    public String path;
    public String name;
    public long duration;
    public long size;
    public String type;
    public Uri uri;
}
