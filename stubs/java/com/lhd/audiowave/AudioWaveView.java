// Stand-in for AudioWaveView (com.lhd.audiowave): draws the samples it is given.
package com.lhd.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws one peak line per pixel column of 16-bit samples, and a playhead. */
public class AudioWaveView extends View {
    private final Paint wavePaint = new Paint();
    private final Paint headPaint = new Paint();
    private short[] samples = new short[0];
    private float progress;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF3DDC84);
        headPaint.setColor(Color.RED);
        headPaint.setStrokeWidth(2);
    }

    public void setData(short[] samples) {
        this.samples = samples;
        invalidate();
    }

    /** Playhead position, 0..1 of the width. */
    public void setProgress(float fraction) {
        progress = fraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float mid = getHeight() / 2f;
        for (int x = 0; x < w && samples.length > 0; x++) {
            int from = (int) ((long) x * samples.length / w);
            int to = Math.max(from + 1, (int) ((long) (x + 1) * samples.length / w));
            int peak = 0;
            for (int i = from; i < to && i < samples.length; i++) {
                peak = Math.max(peak, Math.abs(samples[i]));
            }
            float h = Math.max(1, peak * mid / 32768f);
            canvas.drawLine(x, mid - h, x, mid + h, wavePaint);
        }
        canvas.drawLine(progress * w, 0, progress * w, getHeight(), headPaint);
    }
}
