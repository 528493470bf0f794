// Stand-in for DKVideoPlayer (com.dueeeke.videocontroller): the standard controller, settings only.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/** Standard controller that only keeps its settings. */
public class StandardVideoController extends BaseVideoController {
    protected boolean enableOrientation;
    protected String title;
    protected boolean isLive;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    /**
     * Only stores the title and live flag, whereas DKVideoPlayer's version adds the default
     * control views.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        this.title = title;
        this.isLive = isLive;
    }
}
