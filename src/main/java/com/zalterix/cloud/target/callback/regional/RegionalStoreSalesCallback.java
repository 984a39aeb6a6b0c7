/*
 * Lets an implementer receive one AreaStoreSalesTgRankingDetailBean, or a message string paired
 * with an int code.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaStoreSalesTgRankingDetailBean;

public interface RegionalStoreSalesCallback {

    void showStoreSalesDetail(AreaStoreSalesTgRankingDetailBean detailBean);

    void showStoreSalesMessage(String message, int code);
}
