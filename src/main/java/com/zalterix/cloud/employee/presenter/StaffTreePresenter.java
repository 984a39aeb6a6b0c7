/*
 * Sends three requests built by the caller, for a list, for areas and for members. Each raw reply
 * is routed to its own pair of StaffActionView callbacks: onApprove or onReject, onSubmit or
 * onCancel, and onConfirm or onRetry. No reply is parsed or checked by CommonUtils here; only
 * blank text counts as a failure, alongside transport errors.
 */
package com.zalterix.cloud.employee.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.StaffActionView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class StaffTreePresenter {
    private StaffActionView view;
    private JsonRequester model;

    public StaffTreePresenter(StaffActionView view) {
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * requestData must be the complete JSON body; on success the unparsed text goes to onApprove.
     */
    public void requestList(String requestData) {
        RequestBody requestBody = RequestData.getInstance().getRequestBody(requestData);
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Transport errors and blank replies both go to onReject, so the view sees them as
                // the same kind of failure.
                view.onReject("" + msg);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                if (StringUtils2.isBlank(result))
                    view.onReject("获取数据失败，请重试");
                else
                    view.onApprove(result);
            }
        });
    }

    /**
     * Uses onSubmit and onCancel as its success and failure paths, so the view tells area replies
     * apart from list replies by which callback fires.
     */
    public void requestAreas(String requestData) {
        RequestBody requestBody = RequestData.getInstance().getRequestBody(requestData);
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                view.onCancel("" + msg);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                if (StringUtils2.isBlank(result)) {
                    view.onCancel("获取下级区域失败");
                } else
                    view.onSubmit(result);
            }
        });
    }

    /**
     * Member replies are logged before the blank check, whereas the list and area methods log
     * nothing.
     */
    public void requestMembers(String requestData) {
        RequestBody requestBody = RequestData.getInstance().getRequestBody(requestData);
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Prefixing an empty string makes a null msg arrive as the text "null".
                view.onRetry("" + msg);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                LogUtil.info("getMemberList---" + result);
                if (StringUtils2.isBlank(result))
                    view.onRetry("获取失败");
                else
                    view.onConfirm(result);
            }
        });
    }
}
