/*
 * Lets an implementer receive one HomeStoreHeadDataBean, or a message string through
 * showStoreHeaderError.
 */
package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.bean.store.HomeStoreHeadDataBean;

public interface StoreHeaderCallback {

    void showStoreHeader(HomeStoreHeadDataBean resultData);

    void showStoreHeaderError(String message);
}
