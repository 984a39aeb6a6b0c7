/*
 * Sends three prebuilt request strings for a store check's detail and submission, and forwards
 * each reply to a TextCallback. Each method wraps the caller's JSON text with
 * RequestData.getRequestBody and sends it through the shared JsonRequester. The outcome is split
 * into a blank-or-error path and a raw-reply path, and nothing is parsed here. Each method uses
 * its own pair of view methods, so the view can tell which request a reply belongs to.
 */
package com.zalterix.cloud.f.b.check;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.TextCallback;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.BottomChoiceDialog;

/**
 * 巡店详情数据获取与提交逻辑处理
 */
public class CheckDetailPresenter {
    private TextCallback view;
    private JsonRequester network;

    public CheckDetailPresenter(TextCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * requestData must already hold the full request JSON, including method name and credentials,
     * because nothing is added here. A blank reply or transport error goes to onWarning, and a
     * non-blank reply goes to onError unparsed.
     */
    public void loadCheckDetail(String requestData) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onWarning("数据加载失败");
                } else {
                    view.onError(json);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onWarning("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Same flow as loadCheckDetail, except that it logs the raw reply first and reports failures
     * through onDelete and the reply through onNotice.
     */
    public void loadCheckDetailLogged(String requestData) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                LogUtil.info("CheckDetailPresenter--" + json);
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onDelete("加载数据失败");
                } else {
                    view.onNotice(json);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onDelete("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * dialog and orderStatus are not used in the request. They are captured and handed back with
     * the reply through onConfirm, so the view gets the dialog and status that belong to this
     * particular submission.
     */
    public void submitCheck(String requestData, BottomChoiceDialog dialog, String orderStatus) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onCopy("提交失败");
                } else {
                    view.onConfirm(json, dialog, orderStatus);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onCopy("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
