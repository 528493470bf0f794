package com.viterbi.common.utils;

import android.media.MediaMetadataRetriever;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Stand-in for com.viterbi.common: time texts and media helpers. */
public class VTBStringBaseUtils {

    /** "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatTime2(long millis) {
        long s = millis / 1000;
        if (s >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return formatTime(millis);
    }

    /** "mm:ss" with the minutes not wrapped. */
    public static String formatTime(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Duration in ms, 0 when unreadable. */
    public static long getLocalVideoDuration(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            return Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String toUtf8(String s) {
        return new String(s.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
