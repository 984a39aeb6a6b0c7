/*
 * Delivers an interaction list, a message, a coded error, or a signal to hide the loading
 * indicator.
 */
package com.zalterix.cloud.callback.staff;

import com.zalterix.cloud.bean.employee.InteractionBean;

import java.util.List;

public interface InteractionView {
    void showInteractions(List<InteractionBean> list);

    void showMessage(String msg);
    void showError(String msg,int code);
    void hideLoading();
}
