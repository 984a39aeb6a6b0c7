/*
 * Centers a TextView's text and its right compound drawable as one block: when that drawable
 * exists, onDraw measures the text, adds the drawable's intrinsic width and padding, narrows the
 * text area to that width through the right padding, then shifts the canvas by half the leftover
 * width.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class RightDrawableCenterTextView extends TextView {

    public RightDrawableCenterTextView(Context context) {
        super(context);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 获取 drawable
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 2 is the right drawable in getCompoundDrawables order (left, top, right,
            // bottom).
            Drawable drawable = drawables[2];
            if (drawable != null) {
                // 1. 获取 text length
                String text = getText().toString();
                TextPaint textPaint = getPaint();
                // Example: width 300, text 100, drawable 24 and padding 6 give a body of 130, a
                // right padding of 170 and a shift of 85, so the block spans 85 to 215.
                float textLength = textPaint.measureText(text);

                // 2. 获取 drawable 长度
                int drawablePadding = getCompoundDrawablePadding();
                // 3.  获取整个的长度
                float bodyLength = textLength + drawable.getIntrinsicWidth() + drawablePadding;

                // 4. 获取 左边画布
                this.setPadding(0, this.getPaddingTop(), (int) (this.getWidth() - bodyLength), this.getPaddingBottom());

                // 5. 获取 绘制起始位置
                canvas.translate((this.getWidth() - bodyLength) / 2, 0);
            }
        }
        // The translate comes first so that the padding-limited text and drawable are drawn in the
        // centered position.
        super.onDraw(canvas);
    }
}
