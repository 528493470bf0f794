// Stand-in for com.frank.ffmpeg (FFmpegAndroid): callbacks of one ffmpeg run.
package com.frank.ffmpeg.listener;

/** Callbacks of FFmpegHandler, called on the thread that runs the command. */
public interface OnHandleListener {
    void onBegin();

    void onProgress(int progress, int progressMax);

    void onMsg(String msg);

    void onEnd(int resultCode, String resultMsg);
}
