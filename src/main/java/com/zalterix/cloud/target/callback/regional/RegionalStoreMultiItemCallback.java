/*
 * Lets an implementer receive one AreaStoreMuliTgRankingBean, or a message string paired with an
 * int code through showStoreItemMessage.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;

public interface RegionalStoreMultiItemCallback {

    void showStoreRankingItem(AreaStoreMuliTgRankingBean bean);

    void showStoreItemMessage(String message, int code);
}
