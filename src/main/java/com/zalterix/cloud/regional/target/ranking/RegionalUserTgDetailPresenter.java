/*
 * Loads ranking detail for the current user in a region and shows it on the
 * RegionalClerkTargetDetailActivtiy that owns the presenter; the caller supplies the request code.
 * The activity serves both as the context for CommonUtils.handleResponse and as the
 * RegionalUserDetailCallback view. The session user's code, token and uid are always sent, and
 * areauid only when positive. A valid reply is mapped to RegionalUserMuliTgDetailBean. Blank,
 * rejected or unmappable replies show a fixed or server message with code 5, while a transport
 * error is only logged.
 */
package com.zalterix.cloud.regional.target.ranking;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.home.target.regional.RegionalClerkTargetDetailActivtiy;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.regional.RegionalUserMuliTgDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.target.callback.regional.RegionalUserDetailCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class RegionalUserTgDetailPresenter {

    private JsonRequester client;
    private RegionalClerkTargetDetailActivtiy  activity;
    private RegionalUserDetailCallback view;

    public RegionalUserTgDetailPresenter(RegionalClerkTargetDetailActivtiy activity) {
        this.activity = activity;
        view = activity;
        client = new JsonRequesterImpl();
    }

    /**
     * apiCode selects the server operation, but the same parsing and bean type are used for every
     * code. It must therefore name an operation whose reply fits RegionalUserMuliTgDetailBean.
     */
    public void loadRankingDetail(long areauid, String apiCode) {
        JSONObject jsonObject = RequestData.getInstance().
                getCommRequestData(apiCode, UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        // An areauid of 0 or below omits the key, so only the common fields and useruid are sent.
        if (areauid > 0)
            jsonObject.put("areauid", areauid);
        client.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                // The log tag is the same fixed text whatever apiCode was used.
                LogUtil.info("getAreaUserExamTgRankingDetail---->" + e);
            }

            public void parseResponse(String responseBody) {
                LogUtil.info("getAreaUserExamTgRankingDetail---->" + responseBody);
                if (StringUtils2.isBlank(responseBody)) {
                    view.showRegionalUserMessage("获取数据失败，请重试", 5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(responseBody);
                // handleResponse receives the activity. A false result shows the server's message
                // and skips parsing the bean.
                if (!CommonUtils.handleResponse(jsonObject, activity)) {
                    view.showRegionalUserMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    return;
                }
                // The whole reply is mapped, so the bean's fields must match top-level keys.
                RegionalUserMuliTgDetailBean bean = JsonUtils.parseObject(responseBody, RegionalUserMuliTgDetailBean.class);
                if (bean != null) {
                    view.showRegionalUserDetail(bean);
                } else {
                    view.showRegionalUserMessage("获取数据失败，请重试", 5);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
