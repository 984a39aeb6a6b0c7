/*
 * Passes the StoreMuliTgRankingBean list together with a long totalCount, a proportion string and
 * an int code; the message string also carries a code, and onRankingStatus takes only an int
 * status.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;

import java.util.List;

public interface StoreMultiTgRankingCallback {

    void showRankingList(List<StoreMuliTgRankingBean> resultList, long totalCount, String proportion, int code);

    void showRankingMessage(String message, int code);

    void onRankingStatus(int status);
}
