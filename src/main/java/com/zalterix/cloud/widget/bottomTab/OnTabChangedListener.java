package com.zalterix.cloud.widget.bottomTab;

/**
 * Told the position of the bottom tab that was tapped.
 */
public interface OnTabChangedListener {
    void onTabChanged(int position);
}
