/*
 * Sends face images for the current user to the server and reports the outcome to the hosting
 * activity, which also serves as the result view. submitFaceWithIdCard uploads a face plus
 * optional front and back images under uploadOcrAndFace. submitFace sends only a face under
 * compareUserFace. Both read the user's code, token and uid from UserStore when they are called,
 * so a current user must be set before either runs. Both pass replies through
 * CommonUtils.handleResponse before choosing a view callback.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.punch.FaceDetectActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.punch.PunchResultView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @description：刷脸认证获取图片信息
 */
public class FaceDetectPresenter {

    /**
     * Kept alongside view because CommonUtils.handleResponse takes the activity itself, while view
     * exposes only the PunchResultView callbacks.
     */
    private FaceDetectActivity activity;
    private JsonRequester model;
    private PunchResultView view;

    public FaceDetectPresenter(FaceDetectActivity activity) {
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();
    }

    public void submitFaceWithIdCard(String zmzp,String fmzp,String faceImage) {
        JSONObject data = RequestData.getInstance().getCommRequestData("uploadOcrAndFace",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Unlike the user fields, the store id is read from shared preferences under sp_storeid,
        // so it reflects whatever was last saved there.
        data.put("storeuid", SpUtils.getLong("sp_storeid"));
        // zmzp and fmzp are optional: a blank value leaves the key out of the payload instead of
        // sending it empty, while face is put with no such check.
        if (!StringUtils2.isBlank(zmzp)){
            data.put("zmzp", zmzp);
        }
        if (!StringUtils2.isBlank(fmzp)){
            data.put("fmzp", fmzp);
        }
        data.put("face", faceImage);

        LogUtil.info("uploadOcrFace--->"+data.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // The requester's result is cast to String, so a result of any other type would
                // throw ClassCastException here.
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("uploadOcrFace--->"+result);
                JSONObject object = JSON.parseObject(result);

                // On success only hideLoading is called and no completion callback follows,
                // whereas submitFace calls onComplete.
                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    view.hideLoading();

                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.showMessage(error);
                }
            }
            @Override
            public void onError(int code, String message) {
                // Upload failures go to showMessage, whereas submitFace reports through
                // showErrorMessage.
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Compares a face with the current user via compareUserFace; success reaches view.onComplete,
     * and server failures reach showErrorMessage with the extracted error text.
     */
    public void submitFace(String faceImages) {
        JSONObject data = RequestData.getInstance().getCommRequestData("compareUserFace",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("face", faceImages);

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("compareUserFace--->"+result);
                JSONObject object = JSON.parseObject(result);

                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    view.onComplete();
                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.showErrorMessage(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                view.showErrorMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
