/*
 * Loads a ranking of a given type for the current user, optionally within one area, and passes the
 * parsed TgRankingBean to a TgRankingCallback supplied with the activity. The type value is echoed
 * on every callback, success or error, so a view that issues loads with different types can match
 * each result to its request. Every kind of failure reports through showRankingError with code 5:
 * transport error, blank body, rejected reply or failed parse.
 */
package com.zalterix.cloud.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.TgRankingBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.TgRankingCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class TgRankingRequest {

    private JsonRequester httpRequest;

    private TgRankingCallback view;

    private Activity activity;

    public TgRankingRequest(Activity activity, TgRankingCallback view) {
        this.activity = activity;
        this.view = view;
        httpRequest = new JsonRequesterImpl();
    }

    /**
     * useruid is always the current user's uid and type is always sent. areauid is sent only when
     * areaUid is above zero, so 0 means no area filter. For example, type 1 with areaUid 0 sends
     * only useruid and type 1 beyond the common fields.
     */
    public void loadTgRankingList(int type, long areaUid) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getTgRankingList",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        requestData.put("type", type);
        if(areaUid>0){
            requestData.put("areauid", areaUid);
        }

        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                view.showRankingError(message,5,type);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getTgRankingList--->" + json);
                if (StringUtils2.isBlank(json)) {
                    view.showRankingError("获取数据失败,请重试",5,type);

                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        // The whole reply is parsed into one bean after handleResponse accepts it.
                        // A null bean is reported with the same message as a blank body, along
                        // with the original type.
                        TgRankingBean tgRankingBean = JsonUtils.parseObject(json, TgRankingBean.class);
                        if (tgRankingBean != null) {
                            view.showRanking(tgRankingBean, type);
                        } else {
                            view.showRankingError("获取数据失败,请重试",5,type);
                        }
                    } else {
                        view.showRankingError(CommonUtils.getErrorMessage(data),5,type);
                    }
                }
            }
        });

    }

}
