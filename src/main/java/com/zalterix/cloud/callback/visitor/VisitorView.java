package com.zalterix.cloud.callback.visitor;

import com.zalterix.cloud.bean.visitor.VisitorBarDataBean;
import com.zalterix.cloud.bean.visitor.VisitorDetailBean;

/**
 * Callback for visitor detail and bar data. It has two separate failure paths.
 */
public interface VisitorView {

    void onVisitorDetail(VisitorDetailBean bean);

    void onVisitorBarData(VisitorBarDataBean bean);

    void onVisitorFailed(String msg);

    /**
     * Takes the code first and the message second, unlike onVisitorFailed.
     */
    void onVisitorError(int code,String message);
}
