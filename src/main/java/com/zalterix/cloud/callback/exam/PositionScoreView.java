/*
 * Delivers position-level score statistics or, through its own named error method, a message with
 * a code.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;

public interface PositionScoreView {
    void showStatistics(PostionLevelScoreStatisticsBean statistics);

    void showPositionScoreError(String msg,int code);
}
