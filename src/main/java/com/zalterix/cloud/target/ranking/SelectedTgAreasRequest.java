/*
 * Fetches the areas already selected for the current user and routes the result to the
 * RegionLevelActivity that created this object. That activity serves both as the activity passed
 * to CommonUtils.handleResponse and as the SelectedAreasCallback. loadSelectedTgAreas builds a
 * getSelectedTgAreas request keyed by the current user's uid and sends it. The anonymous callback
 * then either shows a non-empty parsed list or reports a message with a numeric code through
 * onAreaSelected.
 */
package com.zalterix.cloud.target.ranking;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.comm.RegionLevelActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.SelectedAreasCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class SelectedTgAreasRequest {

    private JsonRequester httpRequest;

    private RegionLevelActivity activity;

    private SelectedAreasCallback view;

    /**
     * One object fills both fields, so the activity must implement SelectedAreasCallback for the
     * assignment to the view field to compile.
     */
    public SelectedTgAreasRequest(RegionLevelActivity activity) {
        this.activity = activity;
        this.view = activity;
        httpRequest = new JsonRequesterImpl();
    }

    public void loadSelectedTgAreas(){
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getSelectedTgAreas",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("useruid",UserStore.getCurrentUser().getUseruid());
        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                view.onAreaSelected(message,5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getTgAreasList--->" + json);
                if (StringUtils2.isBlank(json)) {
                    view.onAreaSelected("获取数据失败，请重试",5);
                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        // The list comes from the items field only, not from the whole reply.
                        // There are three outcomes: a null parse result is reported with code 5
                        // like the other failures, an empty list gets code 3 and its own message,
                        // and only a list with at least one entry reaches showSelectedAreas.
                        List<SelectedTgAreasBean> list = JsonUtils.parseList(data.getString("items"), SelectedTgAreasBean.class);
                        if (list != null) {
                            if(list.size()>0){
                                view.showSelectedAreas(list);
                            }else{
                                view.onAreaSelected("暂无数据", 3);
                            }
                        } else {
                            view.onAreaSelected("获取数据失败，请重试",5);
                        }
                    } else {
                        view.onAreaSelected(CommonUtils.getErrorMessage(data),5);
                    }
                }
            }
        });
    }

}
