/*
 * Builds its three children in code in a fixed order: label, content taking the rest of the width,
 * then arrow. The constructor reads android:text into the label and android:hint into the
 * content's hint. Setters and getters work on those children directly; the arrow is shown until
 * setArrowVisibility(false).
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 信息条目: a label on the left, its value (or a hint) on the right and an optional arrow. The
 * label and hint can be given in the layout as android:text and android:hint.
 */
public class ItemInfoView extends LinearLayout {

    /**
     * Index 0 is text and index 1 is hint, matching the getText calls below.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private final TextView labelText;
    private final TextView contentText;
    private final ImageView arrowImage;

    public ItemInfoView(Context context) {
        this(context, null);
    }

    public ItemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(48));
        // A background given in the layout is kept; white is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        labelText = new TextView(context);
        labelText.setTextColor(Color.parseColor("#333333"));
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentText = new TextView(context);
        contentText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentText.setTextColor(Color.parseColor("#666666"));
        contentText.setHintTextColor(Color.parseColor("#AAAAAA"));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 fills the space between label and arrow, and END gravity puts the
        // value at the right.
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = dp(10);
        addView(contentText, contentParams);
        arrowImage = new ImageView(context);
        arrowImage.setImageResource(android.R.drawable.ic_media_play);
        LayoutParams arrowParams = new LayoutParams(dp(16), dp(16));
        arrowParams.leftMargin = dp(6);
        addView(arrowImage, arrowParams);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        labelText.setText(a.getText(0));
        contentText.setHint(a.getText(1));
        // recycle hands the TypedArray back, so it must not be read after this.
        a.recycle();
    }

    private int dp(int value) {
        // Rounded to the nearest pixel: at density 2.625, 15dp is 39.375 + 0.5, giving 39.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLabel(CharSequence label) {
        labelText.setText(label);
    }

    public String getLabel() {
        return labelText.getText().toString();
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    public String getContent() {
        // Returns only typed text, never the hint: a row showing just its hint gives "".
        return contentText.getText().toString();
    }

    public void setHint(CharSequence hint) {
        contentText.setHint(hint);
    }

    public void setArrowVisibility(boolean visible) {
        // GONE also drops the arrow's margin, letting the content reach the right padding.
        arrowImage.setVisibility(visible ? VISIBLE : GONE);
    }
}
