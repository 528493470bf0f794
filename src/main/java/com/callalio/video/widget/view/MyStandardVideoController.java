/*
 * A StandardVideoController whose setfullScreen turns on following the device orientation and adds
 * the stock control components with an empty title.
 */
package com.callalio.video.widget.view;

import android.content.Context;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * Standard controller with the default overlay, set up to follow the device orientation.
 */
public class MyStandardVideoController extends StandardVideoController {

    public MyStandardVideoController(Context context) {
        super(context);
    }

    public void setfullScreen() {
        setEnableOrientation(true);
        addDefaultControlComponent("", false);
    }
}
