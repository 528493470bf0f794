package com.viterbi.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;

/** Stand-in for com.viterbi.common: share a file through a FileProvider. */
public class VtbShareUtils {

    public static void shareFile(Context context, String authority, String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr").contains(ext) ? "audio/*" : "video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
