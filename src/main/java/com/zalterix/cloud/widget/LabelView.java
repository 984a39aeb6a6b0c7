package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 状态标签: a short white text on a rounded background of the colour set with setBgColor.
 */
public class LabelView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(3 * density);
        background.setColor(Color.parseColor("#508CEE"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int h = (int) (6 * density), v = (int) (2 * density);
        setPadding(h, v, h, v);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
