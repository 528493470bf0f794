// Stand-in for EasyPhotos (com.huantansheng.easyphotos): picker that lists MediaStore videos.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/** Shows the device's videos (at least setVideoMinSecond long) in a dialog; a tap returns one. */
public class AlbumBuilder {
    private final Activity activity;
    private int minSecond;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignored: the dialog always returns one item, whereas EasyPhotos lets the user pick up to
     * count.
     */
    public AlbumBuilder setCount(int count) {
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        return this;
    }

    /**
     * Ignored, like setVideo: this stub lists only videos whatever is set, while EasyPhotos shows
     * images unless videos are asked for.
     */
    public AlbumBuilder onlyVideo() {
        return this;
    }

    public AlbumBuilder setVideoMinSecond(int second) {
        minSecond = second;
        return this;
    }

    /**
     * Shows a plain list dialog of file names instead of EasyPhotos' album screen.
     */
    public void start(SelectCallback callback) {
        ArrayList<Photo> list = new ArrayList<>();
        String[] cols = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.MIME_TYPE};
        Cursor c = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                cols, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                Photo p = new Photo();
                p.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
                p.path = c.getString(1);
                p.name = c.getString(2);
                p.duration = c.getLong(3);
                p.size = c.getLong(4);
                p.type = c.getString(5);
                if (p.duration >= minSecond * 1000L && p.path != null && new File(p.path).exists()) {
                    list.add(p);
                }
            }
            c.close();
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle("选择视频")
                .setNegativeButton("取消", (d, w) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel());
        if (list.isEmpty()) {
            b.setMessage("没有视频");
        } else {
            b.setItems(names, (d, which) -> {
                ArrayList<Photo> result = new ArrayList<>();
                result.add(list.get(which));
                callback.onResult(result, false);
            });
        }
        b.show();
    }
}
