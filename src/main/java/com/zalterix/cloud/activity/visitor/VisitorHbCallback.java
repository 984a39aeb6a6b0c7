package com.zalterix.cloud.activity.visitor;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.visitor.VisitorHBBean;

import java.util.List;

/**
 * 回调函数
 */
final class VisitorHbCallback implements Consumer {

    private final List firstList;
    private final List secondList;

    private VisitorHbCallback(List firstList, List secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public static Consumer create(List firstList, List secondList) {
        return new VisitorHbCallback(firstList, secondList);
    }

    @Override
    public void accept(Object visitorHBBean) {
        // The argument is cast to VisitorHBBean, so any other type throws ClassCastException; both
        // captured lists are passed on as given.
        VisitorEvaluationResultsActivity.addHbPoint(firstList, secondList, (VisitorHBBean) visitorHBBean);
    }

}
