/*
 * Callback contract that gives a view a VisitorDetailBean, a VisitorBarDataBean, a message, or a
 * count call that takes a code and a message.
 */
package com.zalterix.cloud.callback.visitor;

import com.zalterix.cloud.bean.visitor.VisitorBarDataBean;
import com.zalterix.cloud.bean.visitor.VisitorDetailBean;

public interface VisitorView {

    void showVisitorDetail(VisitorDetailBean bean);

    void showVisitorBars(VisitorBarDataBean bean);

    void showMessage(String msg);

    void showVisitorCount(int code,String message);
}
