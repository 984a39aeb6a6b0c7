/*
 * Submits one exam's check result for the logged-in user and reports the outcome to a MessageView.
 * The constructor binds the activity and view and creates its own JsonRequesterImpl. submitResult
 * builds the common request for the submitExamCheckResult action from the current user's code and
 * token, then adds the user, exam, count and item array and sends it. The anonymous callback
 * reports a blank body, a rejected response or a transport error through showFailure. On success
 * it passes the whole raw body to showMessage.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.MessageView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @说明: 提交检查结果
 */
public class ExamCheckSubmitPresenter {

    private MessageView view;
    private Activity activity;
    private JsonRequester model;

    public ExamCheckSubmitPresenter(Activity activity, MessageView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 提交检查结果
     *
     * @param examuid 考试id
     */
    public void submitResult(long examuid,String items,int count) {
        // UserStore.getCurrentUser() is read here and on the next line, so a current user must
        // exist before this is called.
        JSONObject params = RequestData.getInstance().getCommRequestData("submitExamCheckResult", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        params.put("examuid", examuid);

        params.put("count", count);
        // items must be JSON array text. JSON.parseArray turns it into an array node, so it is
        // sent nested rather than as a quoted string. Text that is not valid JSON makes fastjson
        // throw here, before anything is sent.
        params.put("items", JSON.parseArray(items));

        LogUtil.info("submitResult--"+params.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                // The result is taken as the response body string; an object of any other type
                // would throw ClassCastException on this cast.
                handleBody((String) result);

            }

            @Override
            public void onError(int code, String msg) {
                // "" + msg turns a null message into the text null instead of passing null to the
                // view.
                view.showFailure("" + msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleBody(String body) {
                if (StringUtils2.isBlank(body)) {
                    view.showFailure("提交失败");
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {

                        // Only when handleResponse returns true does the body go to showMessage,
                        // and it goes as raw text, not as a parsed bean.
                        view.showMessage(body);
                    } else {
                        view.showFailure("" + CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }
        });
    }
}
