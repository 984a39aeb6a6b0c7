/*
 * Draws a fixed label centred horizontally across each spanned line, at y = bottom + baseline, in
 * its own colour, and puts the paint's colour back afterwards.
 */
package com.zalterix.cloud.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class LabelBackgroundSpan implements LineBackgroundSpan {
    private int color;
    private String text;

    public LabelBackgroundSpan(int color, String text) {
        this.color = color;
        this.text = text;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        int paintColor = p.getColor();
        // Width is estimated as the text size times the character count: a two-character label at
        // size 16 spans 32 pixels and starts 16 left of the centre.
        p.setTextSize(16);
        float paintSize = p.getTextSize();
        // The paint's colour was saved above and is restored after drawing, so the line's own text
        // keeps its colour.
        p.setColor(this.color);
        int centerX = (right + left) / 2;
        float v = paintSize * this.text.length();
        c.drawText(this.text, centerX - (v / 2), bottom + baseline, p);
        p.setColor(paintColor);
    }

}
