/*
 * Draws a horizontal track with two round thumbs, and a touch drags whichever thumb is nearer,
 * with selMin kept at or below selMax. setRange sets the scale and both thumbs. x() maps a value
 * to a pixel and onTouchEvent reverses that mapping; both inset the track by the thumb radius r()
 * at each end. getSelectedMin and getSelectedMax follow the drag live, while the listener is told
 * only on ACTION_UP.
 */
package com.callalio.video.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range [selMin, selMax] within [0, max]; the listener hears the
 * range when a drag ends.
 */
public class AudioRangeSeekBar extends View {
    public interface OnRangeChangedListener {
        void onRangeChanged(AudioRangeSeekBar bar, int min, int max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * selMin and selMax are values on the 0..max scale, not pixels.
     */
    private int max = 100, selMin, selMax = 100;
    private boolean dragMax;
    private OnRangeChangedListener listener;

    public AudioRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(int max, int selMin, int selMax) {
        this.max = max;
        this.selMin = selMin;
        this.selMax = selMax;
        invalidate();
    }

    public int getSelectedMin() {
        return selMin;
    }

    public int getSelectedMax() {
        return selMax;
    }

    private float r() {
        return getHeight() / 4f;
    }

    /**
     * Example: width 400 and height 40 give r 10 and a 380 px track; with max 4000, value 1000
     * lands at 10 + 380 * 1000 / 4000 = 105.
     */
    private float x(int v) {
        return r() + (getWidth() - 2 * r()) * v / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        paint.setStrokeWidth(r() / 2);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(r(), mid, getWidth() - r(), mid, paint);
        paint.setColor(0xFF20C07A);
        canvas.drawLine(x(selMin), mid, x(selMax), mid, paint);
        canvas.drawCircle(x(selMin), mid, r(), paint);
        canvas.drawCircle(x(selMax), mid, r(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Reverses x(), clamped to 0..max and truncated by the int cast: on the bar above, a touch
        // at 105 gives (105 - 10) * 4000 / 380, about 1000.
        int v = (int) Math.max(0, Math.min(max, (e.getX() - r()) * max / (getWidth() - 2 * r())));
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            float toMin = Math.abs(e.getX() - x(selMin)), toMax = Math.abs(e.getX() - x(selMax));
            // This choice holds for the MOVE and UP events that follow. On a tie, as when both
            // thumbs sit at one point, a touch right of selMax takes the max thumb and any other
            // touch takes the min thumb.
            dragMax = toMax < toMin || toMax == toMin && e.getX() > x(selMax);
            // Keeps a scrolling parent from taking over the gesture in the middle of a drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (dragMax) {
            // Each thumb is clamped at the other, so the range never inverts.
            selMax = Math.max(v, selMin);
        } else {
            selMin = Math.min(v, selMax);
        }
        invalidate();
        if (e.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onRangeChanged(this, selMin, selMax);
        }
        // Consuming every event is what makes the MOVE and UP events arrive here after DOWN.
        return true;
    }
}
