package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;

/**
 * showError4 differs from other views' showError, keeping separate handlers in a shared
 * implementer.
 */
public interface PositionScoreView {
    void showStatistics(PostionLevelScoreStatisticsBean statistics);

    void showError4(String msg,int code);
}
