/*
 * Requests the experience role for a mobile number and role type and reports the outcome to a
 * PostLoadCallback view. fetchRole builds a common request with the "selExpRole" code and two
 * empty strings, adds mobile and roletype, and sends it through this presenter's own
 * JsonRequesterImpl. The reply arrives in an anonymous ApiCallback. Transport errors, blank bodies
 * and results that CommonUtils.isSuccess rejects all go to onPostFailed. A successful body is
 * passed on whole, as raw text, to onPostLoaded.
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
import com.zalterix.cloud.post.callback.PostLoadCallback;

public class ExpRolePresenter {

    private JsonRequester client;
    private PostLoadCallback view;

    public ExpRolePresenter(PostLoadCallback view) {
        this.view = view;
        client = new JsonRequesterImpl();
    }

    public void fetchRole(String mobile, int roletype) {
        // The two empty strings fill the places where the session-based presenters pass the user's
        // enterprise code and token, so this request carries no session values.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("selExpRole", "", "");
        jsonObject.put("mobile", mobile);
        jsonObject.put("roletype", roletype);
        client.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                view.onPostFailed(e);
            }

            public void parseResponse(String responseBody) {
                LogUtil.info("getRoleData  " + responseBody);
                // A blank body is caught before JSON.parseObject, so the view gets a fixed retry
                // message instead of a parse of empty text.
                if (StringUtils2.isBlank(responseBody)) {
                    view.onPostFailed("获取体验信息失败，请重试");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(responseBody);
                if (CommonUtils.isSuccess(jsonObject)) {
                    // The unparsed body string is forwarded, so the view must parse the role data
                    // itself.
                    view.onPostLoaded(responseBody);
                } else {
                    view.onPostFailed(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
