package com.callalio.video.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The waveform recorded so far: one vertical line per level (0..1), the newest at the right. */
public class WaveformRecorderView extends View {
    private final Paint paint = new Paint();
    private final List<Float> levels = new ArrayList<>();

    public WaveformRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF999999);
    }

    public void add(float level) {
        levels.add(level);
        invalidate();
    }

    public void clear() {
        levels.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Only as many lines as fit at 4 px each: a 400 px view shows the last 100 levels.
        int n = Math.min(levels.size(), getWidth() / 4);
        for (int i = 0; i < n; i++) {
            float h = Math.max(levels.get(levels.size() - n + i), 0.01f) * cy;
            // The newest level, i = n - 1, lands at width - 4, and h is that level's fraction of
            // half the height, floored at 1%.
            float x = getWidth() - (n - i) * 4;
            canvas.drawLine(x, cy - h, x, cy + h, paint);
        }
    }
}
