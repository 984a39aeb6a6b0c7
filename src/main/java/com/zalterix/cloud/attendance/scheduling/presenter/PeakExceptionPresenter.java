/*
 * Sends a getPeakExceptionlist request made of the current user's common request data plus the
 * store and query date. It maps the items array of the reply to PeakExceptionBean objects.
 * CommonUtils.handleResponse must accept the reply before the list is parsed. If it does not, the
 * server's error text from getErrorMessage is reported. A blank body and a null list share a fixed
 * retry message, while an empty list gets a separate message of its own.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.PeakExceptionCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * Loads one store's peak exceptions for a single date. Every outcome except a non-empty list is
 * reported through onPeakExceptionError.
 */
public class PeakExceptionPresenter {

    private Activity activity;
    private PeakExceptionCallback view;
    private JsonRequester requester;

    public PeakExceptionPresenter(Activity activity, PeakExceptionCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * date is sent under querydate exactly as given, and this presenter does not check its format.
     */
    public void loadPeakExceptions(long storeId, String date){
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getPeakExceptionlist", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid", storeId);
        data.put("querydate", date);
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("getPeakException--->" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onPeakExceptionError("获取数据失败，请重试");
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        List<PeakExceptionBean> mList = JsonUtils.parseList(json.getString("items"), PeakExceptionBean.class);
                        // Null and empty are told apart here. A null list gets the same retry
                        // message as a blank body, while an empty list gets the separate no-data
                        // text.
                        if (mList != null ) {
                            if(mList.size() > 0){
                                view.onPeakExceptions(mList);
                            } else {
                                view.onPeakExceptionError("暂无补班时间");
                            }
                        } else {
                            view.onPeakExceptionError("获取数据失败，请重试");
                        }
                    } else {
                        view.onPeakExceptionError(CommonUtils.getErrorMessage(json));
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                // Transport errors pass the requester's message through unchanged and drop the
                // status.
                view.onPeakExceptionError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
