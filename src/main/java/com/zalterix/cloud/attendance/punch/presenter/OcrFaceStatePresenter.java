/*
 * Asks the server for the signed-in user's OCR and face state and passes it to a PunchErrorView.
 * loadFaceState sends the common "getOcrAndFaceState" request with the session's useruid through a
 * JsonRequester. On an accepted reply the callback forwards the integer "state" and the "face"
 * text to showErrorCode. A rejection or a transport error goes to showPunchMessage.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.punch.PunchErrorView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class OcrFaceStatePresenter {
    private Activity activity;
    private JsonRequester model;
    private PunchErrorView view;

    public OcrFaceStatePresenter(Activity activity, PunchErrorView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    public void loadFaceState() {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getOcrAndFaceState", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("getOcrIdCardAndFaceState--->" + data);
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    // getIntValue yields 0 when "state" is absent, so a missing field reaches the
                    // view as state 0.
                    int state = obj.getIntValue("state");
                    // changereason stays an empty string unless the reply has a "face" key. If
                    // that key is present with a null value, getString returns null and null is
                    // passed on.
                    String changereason = "";
                    if (obj.containsKey("face")) {
                        changereason = obj.getString("face");
                    }
                    view.showErrorCode(state, changereason);
                } else {
                    view.showPunchMessage(CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showPunchMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

}
