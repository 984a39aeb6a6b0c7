/*
 * Declares three card callbacks: a message string, a dateTime string paired with an int sId, and a
 * bare int code.
 */
package com.zalterix.cloud.mvp.store.view;

public interface StoreCardCallback {

    void showCardMessage(String message);

    void showCardStatus(String dateTime, int sId);

    void onCardStatus(int code);
}
