package com.zalterix.cloud.callback.visitor;

import com.zalterix.cloud.bean.visitor.AreaAndStoreStatisticBean;
import com.zalterix.cloud.bean.visitor.VisitorClassStatisticsBean;
import com.zalterix.cloud.bean.visitor.VisitorHBBean;
import com.zalterix.cloud.bean.visitor.VisitorStoreInfoBean;

import java.util.List;

/**
 * Callback for visitor statistics. Class statistics, HB list, store info and area/store statistics
 * each have their own success and error methods.
 */
public interface VisitorStatisticsView {
    void onClassStatistics(VisitorClassStatisticsBean bean);

    void onClassStatisticsError(String message ,int code);

    void onVisitorHBList(List<VisitorHBBean> beans);

    void onStoreInfoList(List<VisitorStoreInfoBean> beans);

    void onAreaAndStoreStatistic(AreaAndStoreStatisticBean bean);

    /**
     * This error carries only a message. The other error methods here also pass a code.
     */
    void onAreaAndStoreStatisticError(String message);

    void onStoreInfoError(String message ,int code);

    void onVisitorHBError(String message,int code);
}
