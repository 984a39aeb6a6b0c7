// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout), written from the app's callers: plain TextView tabs with real tab switching.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
