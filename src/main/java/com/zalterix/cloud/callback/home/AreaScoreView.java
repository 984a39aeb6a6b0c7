/*
 * Delivers area and store score statistics, with no month value attached, or a text message.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;

public interface AreaScoreView {
    void showStatistics(AreaStoreScoreStatisticsBean statistics);

    void showMessage(String message);

}
