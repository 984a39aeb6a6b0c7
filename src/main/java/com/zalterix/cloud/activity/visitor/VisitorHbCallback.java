/*
 * Wraps two lists as an annimon-stream Consumer, so each VisitorHBBean passed through a stream
 * goes, with the same two lists, to the activity's static addHbPoint.
 */
package com.zalterix.cloud.activity.visitor;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.visitor.VisitorHBBean;

import java.util.List;

/**
 * 回调函数
 */
final class VisitorHbCallback implements Consumer {

    private final List data;
    private final List xAxis;

    private VisitorHbCallback(List data, List xAxis) {
        this.data = data;
        this.xAxis = xAxis;
    }

    public static Consumer create(List data, List xAxis) {
        return new VisitorHbCallback(data, xAxis);
    }

    /**
     * The raw Consumer type delivers an Object, so a value that is not a VisitorHBBean fails the
     * cast with ClassCastException.
     */
    @Override
    public void accept(Object visitorHBBean) {
        VisitorEvaluationResultsActivity.addHbPoint(data, xAxis, (VisitorHBBean) visitorHBBean);
    }

}
