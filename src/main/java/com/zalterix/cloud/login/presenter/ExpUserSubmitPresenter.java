/*
 * Submits experience-user details (mobile, enterprise name and an optional user name) with the
 * "subExpUserInfo" code and reports the outcome to a PostEditCallback. As the two empty strings
 * show, the request is sent without session values. Every failure ends in showDeleteMessage: a
 * transport error, a blank body, or a server result that CommonUtils.isSuccess rejects. Success
 * calls showEditMessage with the submitted mobile, not with anything read from the response.
 */
package com.zalterix.cloud.login.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.post.callback.PostEditCallback;

public class ExpUserSubmitPresenter {

    private JsonRequester client;
    private PostEditCallback view;

    public ExpUserSubmitPresenter(PostEditCallback view) {
        this.view = view;
        client = new JsonRequesterImpl();
    }

    public void submitExperienceInfo(String mobile, String entname, String username) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("subExpUserInfo", "", "");
        jsonObject.put("mobile", mobile);
        jsonObject.put("entname", entname);
        // username is added only when non-blank, so a blank name leaves the key out entirely
        // instead of sending an empty value.
        if (!StringUtils2.isBlank(username)) {
            jsonObject.put("username", username);
        }
        client.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                // Transport errors use the same view method as server-side failures and pass on
                // the requester's message text.
                view.showDeleteMessage(e);
            }

            public void parseResponse(String responseBody) {
                LogUtil.info("submitExpericenceInfo  " + responseBody);
                if (StringUtils2.isBlank(responseBody)) {
                    view.showDeleteMessage("操作失败，请重试");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(responseBody);
                if (CommonUtils.isSuccess(jsonObject)) {
                    // mobile is the method parameter captured by the anonymous callback, not a
                    // value read back from the reply.
                    view.showEditMessage(mobile);
                } else {
                    view.showDeleteMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
