/*
 * Delays a fragment's data load until its view exists and it is shown to the user. Visibility
 * comes from both setUserVisibleHint, used by pagers, and onHiddenChanged, used by show and hide
 * transactions. tryLoad calls lazyLoad only when all conditions hold, then clears the flags so it
 * runs once until the activity is created again.
 */
package com.zalterix.cloud.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

//懒加载的基类，需要懒加载时在子类实现lazyLoad方法
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean needLoad = true;
    private boolean visible;
    /**
     * Lets tryLoad run lazyLoad again even after the first load; it is reset after each use.
     */
    private boolean forceLoad = false; //强制加载

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-arms loading each time the host activity is created, so the next visible moment loads
        // again.
        needLoad = true;
        viewCreated = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it; visibility may arrive before the view exists,
        // in which case tryLoad waits for onActivityCreated.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        visible = true;
        tryLoad();
    }

    protected void onInvisible() {
        visible = false;
    }

    protected void tryLoad() {
        // Example: a pager fragment made visible before its view exists sets visible, then
        // onActivityCreated sets viewCreated and loads; switching away and back later does not
        // load again.
        if (isViewCreated() && isVisibleToUser() && (forceLoad || isNeedLoad())) {
            forceLoad = false;
            needLoad = false;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // needLoad is not reset here, so a rebuilt view loads again only after onActivityCreated
        // runs.
        viewCreated = false;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isNeedLoad() {
        return needLoad;
    }

    public boolean isVisibleToUser() {
        return visible;
    }
}
