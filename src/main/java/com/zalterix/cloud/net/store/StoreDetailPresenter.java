/*
 * Fetches a stored-value card type's detail and submits edits to it, each as one asynchronous call
 * on a JsonRequester made in the constructor. loadStoreDetail takes a ready RequestBody plus a
 * StateView and context from its caller and drives the StateView directly. The StateView is hidden
 * on success, set to empty when nothing parses, and set to empty-data with a message on blank
 * bodies or errors. updateStore sends a caller-built JSONObject and reports only a message or a
 * refresh signal to the view. The Presenter start and stop hooks do nothing.
 */
package com.zalterix.cloud.net.store;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.StoreDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.mvp.store.view.StoreDetailCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.presenter.Presenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

/**
 * 储值卡型详情PRESENTER
 */

public class StoreDetailPresenter implements Presenter{

    /**
     * Used only by updateStore; loadStoreDetail checks responses with its own context argument
     * instead.
     */
    private Activity activity;
    private StoreDetailCallback view;
    private JsonRequester model;

    public StoreDetailPresenter(Activity activity, StoreDetailCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取储值卡型详情
     */
    public void loadStoreDetail(RequestBody requestBody, final StateView stateView, final Activity context){
        // The caller builds the whole request body, so the interface and record being queried are
        // decided outside this class.
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                LogUtil.info("getStoreDetail--->"+data);
                // A blank body gets the retry prompt with STATE_EMPTY_DATA, the same state used
                // for server and transport errors.
                if (StringUtils2.isBlank(data)) {
                    stateView.setState(StateView.STATE_EMPTY_DATA);
                    stateView.setMessage("数据加载失败，请点击重试");
                } else {
                    JSONObject jo = JSON.parseObject(data);
                    if (CommonUtils.handleResponse(jo, context)) {
                        // The StateView is hidden before parsing. If the bean comes back null, the
                        // state is switched again to STATE_EMPTY with a no-data message.
                        stateView.setState(StateView.STATE_HIDDEN);
                        StoreDetailBean b = JsonUtils.parseObject(data, StoreDetailBean.class);
                        if (b != null) {
                            view.showStoreDetail(b);
                        } else {
                            stateView.setState(StateView.STATE_EMPTY);
                            stateView.setMessage("暂无数据");
                        }
                    } else {
                        stateView.setState(StateView.STATE_EMPTY_DATA);
                        // Concatenating with "" always hands setMessage a String, the text "null"
                        // when the error message is null.
                        stateView.setMessage(""+CommonUtils.getErrorMessage(jo));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                stateView.setState(StateView.STATE_EMPTY_DATA);
                stateView.setMessage(""+msg);
            }

        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * 提交修改
     * @param jo 请求数据
     */
    public void updateStore(JSONObject jo){
        // The JSONObject is serialized as is, so the caller must already have filled in the
        // interface name, credentials and changed fields.
        model.sendRequest(RequestData.getInstance().getRequestBody(jo.toString()), new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                if (StringUtils2.isBlank(data)) {
                    view.showStoreDetailMessage("修改失败，请重试");
                } else {
                    JSONObject jo = JSON.parseObject(data);
                    if (CommonUtils.handleResponse(jo, activity)) {
                        // Success only asks the view to refresh; the body is not read beyond the
                        // envelope check.
                        view.onStoreDetailRefresh();
                    } else {
                        view.showStoreDetailMessage(CommonUtils.getErrorMessage(jo));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showStoreDetailMessage(msg);
            }
        });
    }

}
