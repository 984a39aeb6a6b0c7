/*
 * Fetches exam score statistics for a given user and optional filters, parses the reply into an
 * ExamMatClassScoreStatisticsBean and passes it, or an error text, to a MatClassScoreView. The
 * caller picks the server method through type, while the code and token still come from the
 * current user in UserStore. One anonymous callback routes the reply to showStatistics or
 * showMessage.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.ExamMatClassScoreStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.MatClassScoreView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 考试得分
 */

public class ExamScorePresenter {

    private Activity activity;

    private MatClassScoreView view;

    private JsonRequester model;

    public ExamScorePresenter(Activity activity , MatClassScoreView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取考试得分统计
     * @param type
     * @param userUid
     * @param areaUid
     * @param storeUid
     * @param month
     */
    public void loadExamScoreStatistics(String type,long userUid, long areaUid,long storeUid,String month){
        // Here useruid is the userUid argument rather than the logged-in user's id. areauid and
        // storeuid go in only when positive, and month only when not blank.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(type, UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",userUid);
        if(areaUid > 0){
            jsonObject.put("areauid",areaUid);
        }

        if(storeUid > 0){
            jsonObject.put("storeuid",storeUid);
        }
        if(!StringUtils2.isBlank(month)){
            jsonObject.put("month",month);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                // Both failure paths pass 5 before the message: the transport error here, and a
                // reply that handleResponse rejects.
                view.showMessage(5, error_msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getExamMatClassScoreStatistics--->" +json);
                // The reply text is parsed at once, with no blank check first.
                JSONObject jo = JSON.parseObject(json);
                if (CommonUtils.handleResponse(jo,activity)) {

                    // Once handleResponse accepts the reply, the whole text is parsed into the
                    // statistics bean and handed to the view as returned, with no null check in
                    // between.
                    ExamMatClassScoreStatisticsBean bean = JsonUtils.parseObject(json, ExamMatClassScoreStatisticsBean.class);
                    view.showStatistics(bean);
                } else {
                    view.showMessage(5, CommonUtils.getErrorMessage(jo));
                }
            }
        });
    }
}
