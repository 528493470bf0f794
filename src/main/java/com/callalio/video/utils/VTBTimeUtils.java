/*
 * Returns the current wall-clock time in epoch milliseconds.
 */
package com.callalio.video.utils;

public class VTBTimeUtils {

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
