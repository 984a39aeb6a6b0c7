/*
 * Adapts a list-style getView to PagerAdapter. Destroyed page views go into a pool, and
 * instantiateItem hands one back as convertView, so getView must rebind any view it is given.
 */
package com.zalterix.cloud.widget.viewPager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter built from getView, like a list adapter: removed pages are kept and handed back
 * to getView for reuse.
 */
public abstract class PagerBaseAdapter extends PagerAdapter {

    private final List<View> recycled = new ArrayList<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Takes the oldest pooled view, or passes null when the pool is empty. A pooled view may
        // last have shown any position.
        View view = getView(position, recycled.isEmpty() ? null : recycled.remove(0), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The pool has no size cap; a view stays in it until instantiateItem takes it.
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object, so matching is by identity.
        return view == object;
    }
}
