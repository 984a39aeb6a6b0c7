package com.zalterix.cloud.activity.visitor;

import com.a.a.a.h;
import com.zalterix.cloud.bean.visitor.VisitorHBBean;

import java.util.List;

/**
 * 回调函数
 */
final class VisitorHbCallback implements h {

    private final List firstList;
    private final List secondList;

    private VisitorHbCallback(List firstList, List secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public static h create(List firstList, List secondList) {
        return new VisitorHbCallback(firstList, secondList);
    }

    @Override
    public void a(Object visitorHBBean) {
        // The argument is cast to VisitorHBBean, so any other type throws ClassCastException; both
        // captured lists are passed on as given.
        VisitorEvaluationResultsActivity.handleHbBean(firstList, secondList, (VisitorHBBean) visitorHBBean);
    }

}
