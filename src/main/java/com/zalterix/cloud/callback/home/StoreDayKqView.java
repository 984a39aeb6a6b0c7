package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.StoreDayKqDataBean;

/**
 * showStoreDayKqNotice puts the code before the message.
 */
public interface StoreDayKqView {
    void showData(StoreDayKqDataBean bean);

    void showStoreDayKqNotice(int code, String message);

}
