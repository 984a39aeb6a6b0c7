/*
 * Lets an implementer receive one StoreMuliTgRankingBean, or a message string paired with an int
 * code.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;

public interface StoreMultiTgItemCallback {

    void showRankingItem(StoreMuliTgRankingBean bean);

    void showItemMessage(String message, int code);
}
