/*
 * Draws one bar across the middle third of the view's height, centred, with its width proportional
 * to the last level given; each setLevel redraws.
 */
package com.callalio.video.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Live input level: a centred bar as wide as the level (0..1). */
public class RecordingWaveformView extends View {
    private final Paint paint = new Paint();
    private float level;

    public RecordingWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF20C07A);
    }

    public void setLevel(float level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // w is the half-width, and the 1% floor keeps a sliver visible at level 0. For example,
        // width 200 and level 0.5 span 50..150.
        float w = getWidth() * Math.max(level, 0.01f) / 2, cx = getWidth() / 2f;
        canvas.drawRect(cx - w, getHeight() / 3f, cx + w, getHeight() * 2 / 3f, paint);
    }
}
