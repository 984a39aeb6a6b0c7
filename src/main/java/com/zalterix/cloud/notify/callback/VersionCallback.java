/*
 * Passes the same VersionBean type to both methods, so an implementer can tell update from info
 * only by which method is called.
 */
package com.zalterix.cloud.notify.callback;

import com.zalterix.cloud.bean.VersionBean;

public interface VersionCallback {
    void showVersionUpdate(VersionBean versionBean);

    void showVersionInfo(VersionBean versionBean);
}
