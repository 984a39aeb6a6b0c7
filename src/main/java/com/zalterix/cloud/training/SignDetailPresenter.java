/*
 * Requests the attendance records of one training course for a given sign type and shows them in a
 * SignInfoListView. loadSignDetail builds the getTrainingAttendances request from the current
 * user's code and token plus courseuid and type, and JsonRequesterImpl sends it. The callback
 * parses "items" into SignInfoBean objects and makes one view call per handled outcome. A
 * non-empty list goes to showSignInfos; every other outcome goes to showSignError with a message
 * and a code.
 */
package com.zalterix.cloud.training;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.training.SignInfoBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.training.SignInfoListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class SignDetailPresenter {
    private JsonRequester requester;
    private Activity activity;
    private SignInfoListView view;


    public SignDetailPresenter(Activity activity, SignInfoListView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * Both arguments are always written into the body, even when zero, unlike the optional filters
     * in the material presenters. No useruid is added to this request.
     */
    public void loadSignDetail(long courseUid, int signType){
        UserBean user = UserStore.getCurrentUser();
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getTrainingAttendances", user.getEnCode(),
                user.getToken());
        jsonObject.put("courseuid", courseUid);
        jsonObject.put("type", signType);
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                // Prefixing an empty string makes a null message arrive as the text "null".
                view.showSignError("" + message, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {
                LogUtil.info("getSignDetail" + response);
                if (StringUtils2.isBlank(response)) {
                    view.showSignError("\u83b7\u53d6\u6570\u636e\u5931\u8d25", 5);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<SignInfoBean> datas = JsonUtils.parseList(jsonObject.getString("items"), SignInfoBean.class);
                    // Null and empty lists both end in the code 3 message. A blank reply and a
                    // response rejected by handleResponse use code 5.
                    if (datas != null && datas.size() > 0) {
                        view.showSignInfos(datas);
                    } else {
                        view.showSignError("\u6682\u65e0\u6570\u636e", 3);
                    }
                } else {
                    view.showSignError(CommonUtils.getErrorMessage(jsonObject) + "", 5);
                }
            }
        });
    }
}
