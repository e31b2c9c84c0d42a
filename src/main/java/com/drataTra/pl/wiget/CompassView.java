/*
 * Draws a fixed red pointer above a ring of ticks and four letters, rotated against the heading so
 * the letter under the pointer is the direction faced. setDegree stores the heading and asks for a
 * redraw unless locked. setLock only sets the flag, so after unlocking the dial moves at the next
 * setDegree.
 */
package com.drataTra.pl.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A compass dial turned by the heading (degrees): north of the dial points north. While locked
 * the dial keeps its degree.
 */
public class CompassView extends View {
    private static final String[] MARKS = {"北", "东", "南", "西"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;
    private boolean lock;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDegree(float degree) {
        if (lock) return;
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        // Nothing is drawn before layout gives the view a size, because the radius would be zero
        // or less.
        if (r <= 0) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        // fixed pointer at the top
        paint.setColor(Color.RED);
        // The pointer is drawn before the canvas is rotated, so it stays at the top whatever the
        // heading.
        canvas.drawLine(cx, cy - r * 1.05f, cx, cy - r * 0.8f, paint);
        canvas.save();
        // Rotating by -degree brings the mark at that bearing to the top. At 90 the dial turns 90
        // degrees counterclockwise and east sits under the pointer.
        canvas.rotate(-degree, cx, cy);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 360; i += 10) {
            // Every third tick, one each 30 degrees, reaches further in, to 0.88 of the radius
            // instead of 0.94.
            canvas.drawLine(cx, cy - r, cx, cy - r * (i % 30 == 0 ? 0.88f : 0.94f), paint);
            // Thirty-six steps of 10 degrees add up to 360, so the letters start from the same
            // angle as the ticks.
            canvas.rotate(10, cx, cy);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 6);
        for (int i = 0; i < 4; i++) {
            // Letters are placed at 0, 90, 180 and 270 degrees in MARKS order; the first one,
            // north, is red.
            paint.setColor(i == 0 ? Color.RED : Color.WHITE);
            canvas.drawText(MARKS[i], cx, cy - r * 0.65f, paint);
            canvas.rotate(90, cx, cy);
        }
        // Undoes the heading rotation so that no transform carries over to later drawing.
        canvas.restore();
    }
}
