/*
 * Builds five children in code in order: icon, label, badge, content taking the remaining width,
 * arrow. Icon and label are read once from the layout's android:src and android:text and kept in
 * no field, so they cannot change afterwards; only badge and content have setters. The badge
 * starts hidden until setBadge gets a positive count.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 我的页面条目: icon, label, an unread badge, a value on the right and an arrow. The icon and label
 * can be given in the layout as android:src and android:text.
 */
public class ItemMeView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final TextView badgeText;
    private final TextView contentText;

    public ItemMeView(Context context) {
        this(context, null);
    }

    public ItemMeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(15), 0, dp(15), 0);
        setMinimumHeight(dp(50));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Both values are read from this one TypedArray before it is recycled below.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(0));
        LayoutParams iconParams = new LayoutParams(dp(22), dp(22));
        iconParams.rightMargin = dp(10);
        addView(icon, iconParams);
        TextView label = new TextView(context);
        label.setText(a.getText(1));
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a.recycle();

        badgeText = new TextView(context);
        badgeText.setTextColor(Color.WHITE);
        badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeText.setGravity(Gravity.CENTER);
        // A 16dp minimum width with 16dp height and an 8dp corner radius makes a circle for one
        // digit and a pill for longer text.
        badgeText.setMinWidth(dp(16));
        badgeText.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.RED);
        badgeBg.setCornerRadius(dp(8));
        badgeText.setBackground(badgeBg);
        badgeText.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16));
        badgeParams.leftMargin = dp(6);
        addView(badgeText, badgeParams);

        contentText = new TextView(context);
        contentText.setGravity(Gravity.END);
        contentText.setTextColor(Color.parseColor("#999999"));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Weight 1 takes the free width and pushes the value and arrow to the right edge.
        addView(contentText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.ic_media_play);
        LayoutParams arrowParams = new LayoutParams(dp(14), dp(14));
        arrowParams.leftMargin = dp(6);
        addView(arrow, arrowParams);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 15dp at density 2.625 gives 39.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the count in the badge; 0 or less hides it. */
    public void setBadge(int count) {
        // 5 shows "5" and 120 shows "99+"; zero or a negative count still sets its text but stays
        // hidden.
        badgeText.setText(count > 99 ? "99+" : String.valueOf(count));
        badgeText.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }
}
