/*
 * Takes one face and OCR upload record through three server calls: loading its detail, sending a
 * remind and setting its state. Each request extends the common payload built from the current
 * user's enCode and token, and all of them go through a single JsonRequesterImpl. The detail
 * activity serves both as the context handed to CommonUtils.handleResponse and as the
 * FaceCollectionView that receives results, so that one object must implement the interface.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.FaceCollectionDetaiActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.FaceCollectionBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.FaceCollectionView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * Handles load, remind and state update for one face collection record. Each call reports to its
 * own set of view methods (WithCode, plain, and FaceCollection), so results can be told apart by which
 * method receives them.
 */
public class FaceCollectionModel {
    /**
     * Handed to CommonUtils.handleResponse with each reply; it is the same object that is stored
     * as view.
     */
    private FaceCollectionDetaiActivity activity;
    private JsonRequester requestSender;
    private FaceCollectionView view;

    /**
     * Assigning the activity to view compiles only because FaceCollectionDetaiActivity is a
     * FaceCollectionView, so one object takes both the context role and every result callback.
     */
    public FaceCollectionModel(FaceCollectionDetaiActivity activity){
        this.activity = activity;
        this.view = activity;
        requestSender = new JsonRequesterImpl();
    }

    /**
     * Fetches the record by id. A parsed FaceCollectionBean goes to showFaceCollection. A rejected
     * reply, a bean that fails to parse or a transport error goes to showMessageWithCode with code
     * 5.
     */
    public void loadFaceCollectionDetail(long id){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUploadOcrAndFaceDetail",
                UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        jsonObject.put("id",id);

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("getFaceDetail--->"+response);
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // Parsed from the whole response string, not from a nested field.
                    FaceCollectionBean bean = JsonUtils.parseObject(response,FaceCollectionBean.class);
                    if (bean != null) {
                        view.showFaceCollection(bean);
                    }else {
                        view.showMessageWithCode("获取数据失败，请重试",5);
                    }
                }else {
                    view.showMessageWithCode(CommonUtils.getErrorMessage(jsonObject),5);
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                view.showMessageWithCode(errorDesc,5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends a remind for the record along with the current user's useruid. Success only calls
     * hideLoading and passes no data; failure text goes to plain showMessage.
     */
    public void remind(long id){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("remindUploadOcrAndFaceCheck",
                UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        jsonObject.put("id",id);
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("remind--->" +response);
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    view.hideLoading();
                }else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                view.showMessage(errorDesc);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sets the record to state and sends the current user as useruid. The reason is added under
     * the key rreason, not rejectreason as in AbsenceApplicationModel, and only when it is not
     * blank.
     */
    public void updateStatus(long id,int state,String reason){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("updateUploadOcrAndFaceState",
                UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        jsonObject.put("id",id);
        jsonObject.put("state",state);
        if(!StringUtils2.isBlank(reason)) {
            jsonObject.put("rreason", reason);
        }

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("updateFaceCollectionStatus--->" +response);
                // The same checks as the other calls apply here: handleResponse decides success,
                // and getErrorMessage supplies the failure text.
                JSONObject json = JSON.parseObject(response);
                if (CommonUtils.handleResponse(json,activity)){
                    // Results of this call go to hideFaceCollectionLoading and showFaceCollectionMessage, kept apart from load and
                    // remind results.
                    view.hideFaceCollectionLoading();
                }else {
                    view.showFaceCollectionMessage(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                view.showFaceCollectionMessage(errorDesc);
            }

            @Override
            public void onFinish() {

            }
        });

    }


}
