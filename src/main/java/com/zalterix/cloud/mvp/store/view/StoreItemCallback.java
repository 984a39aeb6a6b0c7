/*
 * Declares three item callbacks: a message string, an mId string paired with an int type, and a
 * bare int deliverStatus.
 */
package com.zalterix.cloud.mvp.store.view;

public interface StoreItemCallback {

    void showItemMessage(String message);

    void showItemStatus(String mId, int type);

    void onItemStatus(int deliverStatus);
}
