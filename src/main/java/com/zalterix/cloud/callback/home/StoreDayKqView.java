package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.StoreDayKqDataBean;

/**
 * showNotice2 puts the code before the message and is named apart from showNotice.
 */
public interface StoreDayKqView {
    void showData(StoreDayKqDataBean bean);

    void showNotice2(int code, String message);

}
