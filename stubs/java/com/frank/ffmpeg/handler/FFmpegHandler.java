// Stand-in for com.frank.ffmpeg (FFmpegAndroid): runs commands with the machine's ffmpeg binary.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs "ffmpeg ..." command strings through ProcessBuilder; a non-zero exit throws. A double-quoted
 * part of a command is one argument, without its quotes.
 */
public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");
    private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|\\S+");

    /**
     * The handler is ignored, whereas FFmpegAndroid posts its progress messages through it.
     */
    public FFmpegHandler(Handler handler) {
    }

    /** The ffmpeg binary: system property "ffmpeg.path", default "ffmpeg". */
    public static String getFFmpegPath() {
        return System.getProperty("ffmpeg.path", "ffmpeg");
    }

    public void executeSync(String command, OnHandleListener listener) {
        List<String> args = new ArrayList<>();
        for (Matcher a = ARG.matcher(command); a.find(); ) {
            args.add(a.group(1) != null ? a.group(1) : a.group());
        }
        args.set(0, getFFmpegPath());
        listener.onBegin();
        ArrayDeque<String> last = new ArrayDeque<>();
        int code;
        try {
            Process p = new ProcessBuilder(args).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            Reader in = new InputStreamReader(p.getInputStream());
            StringBuilder line = new StringBuilder();
            double duration = 0;
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String s = line.toString();
                line.setLength(0);
                Matcher m = DURATION.matcher(s);
                if (duration == 0 && m.find()) {
                    duration = seconds(m);
                }
                m = TIME.matcher(s);
                if (duration > 0 && m.find()) {
                    listener.onProgress((int) Math.min(100, seconds(m) * 100 / duration), 100);
                }
                listener.onMsg(s);
                last.add(s);
                if (last.size() > 5) {
                    last.poll();
                }
            }
            code = p.waitFor();
        } catch (Exception e) {
            listener.onEnd(-1, e.toString());
            throw new RuntimeException(e);
        }
        String msg = String.join("\n", last);
        listener.onEnd(code, msg);
        if (code != 0) {
            throw new RuntimeException("ffmpeg exited with " + code + ": " + msg);
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }
}
