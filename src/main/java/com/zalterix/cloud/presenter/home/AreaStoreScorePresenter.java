/*
 * Requests getAreaStoreScoreStatistics for an area and an optional month and passes the parsed
 * AreaStoreScoreStatisticsBean to an AreaScoreView. Request building matches the other area
 * presenters: useruid is always sent, areauid only above 0, and month only when not blank. Every
 * failure goes to showMessage. A blank body or null bean gets a fixed failure text, a reply
 * rejected by CommonUtils.handleResponse gets the server message, and a transport error gets the
 * requester's message.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.home.AreaScoreView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 获取区域下门店考试成绩统计数据
 */

public class AreaStoreScorePresenter {
    private Activity activity;
    private AreaScoreView view;
    private JsonRequester model;

    public AreaStoreScorePresenter(Activity activity, AreaScoreView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取区域下门店考试成绩统计数据     getAreaStoreScoreStatistics
     * @param areaId 区域Id
     * @param month 考试月份
     */
    public void loadAreaStoreScore(long areaId, String month) {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getAreaStoreScoreStatistics",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        if (areaId > 0) {
            data.put("areauid", areaId);
        }
        // A month that StringUtils2.isBlank judges blank is left out, rather than sent empty.
        if (!StringUtils2.isBlank(month)) {
            data.put("month", month);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("getAssessDetail  4  " + data);
                        if (StringUtils2.isBlank(data)) {
                            view.showMessage("获取数据失败");
                            return;
                        }
                        // 转换成json对象
                        JSONObject json = JSON.parseObject(data);
                        if (CommonUtils.handleResponse(json, activity)) {
                            // The whole body is parsed into the statistics bean; a null result
                            // shows the fixed failure text instead.
                            AreaStoreScoreStatisticsBean statistics = JsonUtils.parseObject(
                                    data, AreaStoreScoreStatisticsBean.class);
                            if (statistics != null) {
                                view.showStatistics(statistics);
                            } else {
                                view.showMessage("获取数据失败");
                            }
                        } else {
                            // Prefixing an empty string turns a null message into the text "null"
                            // rather than passing null to showMessage; the same holds in onError.
                            view.showMessage("" + CommonUtils.getErrorMessage(json));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        view.showMessage("" + errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
