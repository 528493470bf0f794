// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): base of the player's control overlays.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

/** Control overlay that VideoView shows above the video. */
public abstract class BaseVideoController extends FrameLayout {
    public BaseVideoController(Context context) {
        super(context);
    }
}
