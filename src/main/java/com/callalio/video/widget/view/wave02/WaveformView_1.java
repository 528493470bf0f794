/*
 * Adds nothing to AudioWaveView; the two-argument constructor lets it be inflated from XML under
 * this name.
 */
package com.callalio.video.widget.view.wave02;

import android.content.Context;
import android.util.AttributeSet;

import com.lhd.audiowave.AudioWaveView;

/**
 * The editor's timeline wave: peaks of the working audio (setData) with the playhead (setProgress).
 */
public class WaveformView_1 extends AudioWaveView {

    public WaveformView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
