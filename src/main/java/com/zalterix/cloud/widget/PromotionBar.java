package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.bean.wage.PromotionBean;

import java.util.List;

/**
 * 晋升进度条: one segment per promotion stage, in order, each showing its name and score, in the
 * given bar colour; segments are parted by a thin white gap.
 */
public class PromotionBar extends LinearLayout {

    public PromotionBar(Context context) {
        this(context, null);
    }

    public PromotionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPromotions(List<PromotionBean> promotions, int barColor) {
        removeAllViews();
        int gap = (int) getResources().getDisplayMetrics().density;
        for (PromotionBean bean : promotions) {
            TextView segment = new TextView(getContext());
            segment.setGravity(Gravity.CENTER);
            segment.setBackgroundColor(barColor);
            segment.setTextColor(Color.WHITE);
            segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            segment.setText(bean.getPname() + "\n" + bean.getScore());
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.rightMargin = gap;
            addView(segment, params);
        }
    }
}
