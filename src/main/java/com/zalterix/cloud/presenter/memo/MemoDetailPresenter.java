/*
 * Loads one store memo by id and deletes one by id, reporting to the MemoDetailActivity that
 * created this presenter. Both methods build a common request from UserStore's current user with
 * only the memo "id" added. Both send it through a shared JsonRequester and route the reply
 * through CommonUtils.handleResponse. loadMemoDetail maps the whole reply onto a MemoListBean for
 * showMemoDetail, while deleteMemo only calls hideLoading on success.
 */
package com.zalterix.cloud.presenter.memo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.bookmark.MemoDetailActivity;
import com.zalterix.cloud.attendance.callback.bookmark.MemoDetailView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

/**
 * @description 备忘录详情界面P
 */

public class MemoDetailPresenter {

    private MemoDetailActivity activity;
    private JsonRequester model;
    private MemoDetailView view;

    /**
     * The activity doubles as the MemoDetailView, so MemoDetailActivity must implement that
     * interface.
     */
    public MemoDetailPresenter(MemoDetailActivity activity) {
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();

    }

    /**
     * @description 获取备忘录详情消息处理
     */
    public void loadMemoDetail(long remindUid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreRemindBookDetail", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The remindUid argument is sent under the plain key "id".
        jsonObject.put("id", remindUid);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("getRemindBookDetail--->" + data);
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    // The detail is read from the top level of the reply, not from an items field
                    // as in MemoListPresenter. The same MemoListBean type therefore describes both
                    // list entries and this reply.
                    MemoListBean memoBean = JsonUtils.parseObject(data, MemoListBean.class);
                    if (memoBean != null) {
                        view.showMemoDetail(memoBean);
                    } else {
                        // A null bean from parseObject is reported with code 5, the same code used
                        // here for rejections and transport errors.
                        view.showMessageWithCode("获取数据失败", 5);
                    }
                } else {
                    view.showMessageWithCode(CommonUtils.getErrorMessage(obj), 5);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showMessageWithCode(msg, 5);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

    /**
     * @description 删除备忘录消息处理
     */
    public void deleteMemo(long remindUid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("deleteStoreRemindBook", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("id", remindUid);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                JSONObject obj = JSON.parseObject(data);
                // Deletion reports through showMessage without a code, while loadMemoDetail uses
                // showMessageWithCode.
                if (CommonUtils.handleResponse(obj, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

}
