/*
 * Callback contract that feeds a statistics view several results: a class statistic, an area and
 * store statistic, a list of VisitorHBBean and a list of store infos. It also carries a plain
 * message and three separate error callbacks, each taking a message and code, so the view can tell
 * apart statistic, detail and store failures.
 */
package com.zalterix.cloud.callback.visitor;

import com.zalterix.cloud.bean.visitor.AreaAndStoreStatisticBean;
import com.zalterix.cloud.bean.visitor.VisitorClassStatisticsBean;
import com.zalterix.cloud.bean.visitor.VisitorHBBean;
import com.zalterix.cloud.bean.visitor.VisitorStoreInfoBean;

import java.util.List;

public interface VisitorStatisticsView {
    void showClassStatistic(VisitorClassStatisticsBean bean);

    void showStatisticError(String message ,int code);

    void showHbList(List<VisitorHBBean> beans);

    void showStoreInfos(List<VisitorStoreInfoBean> beans);

    void showAreaStatistic(AreaAndStoreStatisticBean bean);

    void showMessage(String message);

    void showDetailError(String message ,int code);

    void showStoreError(String message,int code);
}
