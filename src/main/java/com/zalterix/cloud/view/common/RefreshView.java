/*
 * Declares a single refresh request that takes no arguments.
 */
package com.zalterix.cloud.view.common;

public interface RefreshView {
    void refresh();
}
