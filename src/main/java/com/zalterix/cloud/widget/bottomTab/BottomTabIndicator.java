package com.zalterix.cloud.widget.bottomTab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom tab row of a ViewPager: one BottomTabItem per page (those in the layout, or made with
 * the adapter's page titles). A tap shows that page and tells the tab-changed listener; the tab of
 * the shown page is selected.
 */
public class BottomTabIndicator extends LinearLayout {

    private ViewPager viewPager;
    private OnTabChangedListener onTabChangedListener;

    public BottomTabIndicator(Context context) {
        this(context, null);
    }

    public BottomTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = getChildCount(); i < count; i++) {
            BottomTabItem item = new BottomTabItem(getContext());
            item.setTitle(adapter.getPageTitle(i));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                this.viewPager.setCurrentItem(position, false);
                if (onTabChangedListener != null) {
                    onTabChangedListener.onTabChanged(position);
                }
            });
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnTabChangedListner(OnTabChangedListener listener) {
        this.onTabChangedListener = listener;
    }

    public BottomTabItem getTabItem(int position) {
        return (BottomTabItem) getChildAt(position);
    }
}
