package com.zalterix.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The app's ScrollView.
 */
public class YxtScollView extends ScrollView {

    public YxtScollView(Context context) {
        super(context);
    }

    public YxtScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
