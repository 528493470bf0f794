/*
 * Both helpers block the test thread: waitFor pumps the Robolectric main looper itself, and run
 * waits on a child process.
 */
package com.callalio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waiting for the app's background work, and running the host's ffmpeg tools.
 */
public final class TestUtils {

    /**
     * Runs the main looper until done holds, for at most a minute.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // done is checked before each idle and once more in the assert, so a condition met on the
        // last pass still counts.
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs a command (one string is split at spaces) and returns its output; it must succeed.
     */
    public static String run(String... cmd) throws Exception {
        // A single string is split at each space, so any argument that contains a space needs the
        // varargs form.
        Process p = new ProcessBuilder(cmd.length == 1 ? cmd[0].split(" ") : cmd).redirectErrorStream(true).start();
        // stderr is merged in and read fully before waitFor, so the failure message carries the
        // tool's errors.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
