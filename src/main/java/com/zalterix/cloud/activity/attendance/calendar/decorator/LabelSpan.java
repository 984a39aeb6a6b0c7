/*
 * Line background span that draws its own short text, centred, in a fixed colour at text size 20,
 * twelve pixels below the bottom of the line it decorates.
 */
package com.zalterix.cloud.activity.attendance.calendar.decorator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class LabelSpan implements LineBackgroundSpan {
    private String text;

    public LabelSpan(String text) {
        this.text = text;
    }

    @Override
    public void drawBackground(Canvas c, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end,
                               int lnum) {
        // The shared paint's colour is saved here and restored at the end; drawing itself uses the
        // separate Paint p.
        int color=paint.getColor();
        Paint p=new Paint();
        p.setColor(Color.parseColor("#FB5966"));
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(20);
        // this.text is the label from the constructor, and the method's text parameter is ignored;
        // the centre is computed by integer division, so with left 0 and right 81 the text is
        // centred at x 40.
        c.drawText(this.text, (left+right)/2,bottom+12, p);
        paint.setColor(color);
    }
}
