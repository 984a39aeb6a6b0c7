/*
 * Delivers either a raw fastjson JSONObject payload or a PromotionBean list; showError passes the
 * message and then the code, while showNotice passes the code first.
 */
package com.zalterix.cloud.callback.home;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.wage.PromotionBean;

import java.util.List;

public interface PromotionView {
    void showPayload(JSONObject payload);
    void showError(String msg,int code);
    void showPromotions(List<PromotionBean> promotions);
    void showNotice(int code,String message);

}
