/*
 * Static text helpers: a resource-based permission prompt with the app name filled in, ffmpeg
 * command templating, reading an asset file as UTF-8 text, and formatting milliseconds as minutes
 * and seconds.
 */
package com.callalio.video.utils;

import android.content.Context;

import com.callalio.video.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class VTBStringUtils {

    /**
     * The hint shown when a permission was refused for good.
     */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt, context.getString(R.string.app_name));
    }

    /**
     * Fills the template's %s in order.
     */
    public static String getFFmpegCmd(String template, String... args) {
        // The cast passes args as the varargs array itself, so each %s takes the next argument;
        // too few arguments make String.format throw.
        return String.format(template, (Object[]) args);
    }

    /**
     * The text of an assets file.
     */
    public static String getJson(String fileName, Context context) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Loops until read returns -1 at end of stream; the bytes are decoded only once, at
            // the end, so multi-byte characters split across chunks stay intact.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Milliseconds as mm:ss.
     */
    public static String durationToString(int duration) {
        // Integer division drops leftover milliseconds, and minutes are not capped at 59; for
        // example, 3725000 ms gives 62:05.
        int seconds = duration / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
