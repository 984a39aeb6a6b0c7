/*
 * Loads the logged-in user's list of posts, then selects one, reporting to the activity that
 * created the presenter. The same PostSelectionActivity is stored twice: as the concrete activity
 * for CommonUtils.handleResponse and as the UserPostCallback view. Both requests read the
 * enterprise code and token from UserStore.getCurrentUser() at call time, so a user must already
 * be stored. loadPostList reports through showPostList or showPositionStatus with code 5.
 * selectPost reports through showPositionInfo or showPositionMessage.
 */
package com.zalterix.cloud.login.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.login.PostSelectionActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.user.MulPostionInfoBean;
import com.zalterix.cloud.bean.user.PostBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.post.callback.UserPostCallback;

import java.util.List;

public class PostSelectionPresenter {
    private PostSelectionActivity activity;
    private UserPostCallback view;
    private JsonRequester client;

    /**
     * The assignment this.view = activity compiles only because PostSelectionActivity implements
     * UserPostCallback.
     */
    public PostSelectionPresenter(PostSelectionActivity activity) {
        this.activity = activity;
        this.view = activity;
        client = new JsonRequesterImpl();
    }

    public void loadPostList() {
        JSONObject jsonObject = RequestData.getInstance().
                getCommRequestData("getMulPostionInfos", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // useruid comes from the same stored user whose code and token stamp the request.
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        client.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                // Every failure path of this request passes the same 5, so the view cannot tell a
                // transport error from an empty list by that number.
                view.showPositionStatus(e, 5);
            }

            public void parseResponse(String responseBody) {
                LogUtil.info("getPostSelectionList---->" + responseBody);
                if (StringUtils2.isBlank(responseBody)) {
                    view.showPositionStatus("获取数据失败，请重试", 5);
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                // handleResponse is given the activity along with the parsed reply. Only a true
                // result lets the items be read.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // The posts are taken from the reply's "items" field as a JSON string and
                    // parsed into PostBean objects.
                    List<PostBean> beans = JsonUtils.parseList(jsonObject.getString("items"), PostBean.class);
                    // A null or empty list counts as a failure: for example, "items": [] yields
                    // the retry message, not an empty list on screen.
                    if (beans != null && beans.size() > 0) {
                        view.showPostList(beans);
                    } else {
                        view.showPositionStatus("获取数据失败，请重试", 5);
                    }
                } else {
                    // Unlike selectPost, this path shows the fixed retry text, not the server's
                    // error message.
                    view.showPositionStatus("获取数据失败，请重试", 5);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * userUid and devUid come from the caller, whereas loadPostList reads the user uid from the
     * session. ctype is always sent as 1.
     */
    public void selectPost(long userUid, String devUid) {
        JSONObject jsonObject = RequestData.getInstance().
                getCommRequestData("selPostion", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("devuid", devUid);
        jsonObject.put("useruid", userUid);
        jsonObject.put("ctype", 1);
        client.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                view.showPositionMessage(e);
            }

            public void parseResponse(String responseBody) {
                LogUtil.info("getMulPostionInfo--->" + responseBody);
                if (StringUtils2.isBlank(responseBody)) {
                    view.showPositionMessage("获取数据失败，请重试");
                    return;
                }

                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // The whole reply, not a sub-field, is mapped to MulPostionInfoBean, so the
                    // bean's fields must match top-level keys.
                    MulPostionInfoBean bean = JsonUtils.parseObject(responseBody, MulPostionInfoBean.class);
                    if (bean != null) {
                        view.showPositionInfo(bean);
                    } else {
                        view.showPositionMessage("获取数据失败，请重试");
                    }
                } else {
                    // On this path the server's own error text reaches the view.
                    view.showPositionMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
