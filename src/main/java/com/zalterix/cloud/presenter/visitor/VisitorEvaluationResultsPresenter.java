/*
 * Loads the statistics screens of the customer evaluation feature: area statistics, per-class
 * statistics, the evaluation list of one store and monthly HB data, each through its own JSON API
 * action. Every loader starts from the common request built with the current user's encode and
 * token, adds its filters, sends it with a JsonRequesterImpl and, in an anonymous callback, parses
 * the reply, checks it with CommonUtils.handleResponse and maps it to a bean or bean list for the
 * VisitorStatisticsView. Each loader reports transport errors, rejected replies and null parses
 * through one view method of its own, so the activity can tell which section failed. The activity
 * given to the constructor is both the view and the context for handleResponse; nothing here
 * orders or cancels the four requests.
 */
package com.zalterix.cloud.presenter.visitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.visitor.VisitorEvaluationResultsActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.visitor.AreaAndStoreStatisticBean;
import com.zalterix.cloud.bean.visitor.VisitorClassStatisticsBean;
import com.zalterix.cloud.bean.visitor.VisitorHBBean;
import com.zalterix.cloud.bean.visitor.VisitorStoreInfoBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.visitor.VisitorStatisticsView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

/**
 * 顾客测评
 */

public class VisitorEvaluationResultsPresenter {

    private JsonRequester model;
    private VisitorStatisticsView view;
    private VisitorEvaluationResultsActivity activity;

    /**
     * Requires an activity that is also a VisitorStatisticsView; the same reference is stored for
     * both roles.
     */
    public VisitorEvaluationResultsPresenter(VisitorEvaluationResultsActivity activity) {
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();
    }

    /**
     * auid is always sent as useruid; puid is sent as areauid only when positive, so (7, 0) sends
     * just useruid 7 while (7, 3) also sends areauid 3.
     */
    public void loadStatistics(long auid, long puid) {

        JSONObject param = RequestData.getInstance().getCommRequestData("getSmfkCheckStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        param.put("useruid", auid);

        if (puid > 0) {
            param.put("areauid", puid);
        }

        model.sendRequest(RequestData.getInstance().getRequestBody(param.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                // Transport errors share the showStoreError path and code 5 with rejected or
                // unparsable replies, giving this request a single error channel in the view.
                view.showStoreError(message, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {

                LogUtil.info("getSmfkCheckStatistics--->" + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    // The full body maps to AreaAndStoreStatisticBean; a null result becomes a
                    // retry message rather than an empty bean.
                    AreaAndStoreStatisticBean bean = JsonUtils.parseObject(response, AreaAndStoreStatisticBean.class);

                    if (bean != null) {
                        view.showAreaStatistic(bean);
                    } else {
                        view.showStoreError("获取数据失败，请重试", 5);
                    }

                } else {
                    view.showStoreError(CommonUtils.getErrorMessage(responseObject), 5);
                }
            }


        });
    }

    /**
     * puid and cuid are each added only when above zero, independently of each other: (7, 0, 9)
     * sends useruid 7 and storeuid 9 with no areauid.
     */
    public void loadClassStatistics(long auid, long puid, long cuid) {

        JSONObject param = RequestData.getInstance().getCommRequestData("getSmfkCheckClassStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        param.put("useruid", auid);

        if (puid > 0) {
            param.put("areauid", puid);
        }
        if (cuid > 0) {
            param.put("storeuid", cuid);
        }

        model.sendRequest(RequestData.getInstance().getRequestBody(param.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                // Class statistics failures go to showStatisticError, separate from the area error
                // path, so one section can fail while the other still shows data.
                view.showStatisticError(message, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {

                LogUtil.info("getSmfkCheckClassStatistics  " + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    VisitorClassStatisticsBean bean = JsonUtils.parseObject(response, VisitorClassStatisticsBean.class);

                    if (bean != null) {
                        view.showClassStatistic(bean);
                    } else {
                        view.showStatisticError("获取数据失败，请重试", 5);
                    }

                } else {
                    view.showStatisticError(CommonUtils.getErrorMessage(responseObject), 5);
                }
            }

        });
    }

    /**
     * The uid is sent as storeuid and no useruid is added here; the reply is read as a list rather
     * than a single bean.
     */
    public void loadStoreList(long uid) {

        JSONObject param = RequestData.getInstance().getCommRequestData("getSmfkCheckListByStore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        param.put("storeuid", uid);

        model.sendRequest(RequestData.getInstance().getRequestBody(param.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                view.showDetailError(message, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {

                LogUtil.info("getSmfkCheckListByStore--->" + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    // The list is parsed from the items field of the reply taken as a string; an
                    // empty list still reaches showStoreInfos, and only a null result counts as an
                    // error.
                    List<VisitorStoreInfoBean> visitorStoreInfoBeans = JsonUtils.parseList(responseObject.getString("items"), VisitorStoreInfoBean.class);

                    if (visitorStoreInfoBeans != null) {
                        view.showStoreInfos(visitorStoreInfoBeans);
                    } else {
                        view.showDetailError("获取数据失败，请重试", 5);
                    }

                } else {
                    view.showDetailError(CommonUtils.getErrorMessage(responseObject), 5);
                }
            }


        });
    }

    /**
     * 获取月环比数据
     *
     * @param userUid 用户ID
     * @param areaUid 区域ID
     * @param storeUid 卖场ID
     * @param dateString 查询日期
     */
    public void loadMonthlyHbData(long userUid, long areaUid, long storeUid, String dateString) {

        // Same optional-filter rule as loadClassStatistics, with area and store ids added only
        // when positive, while dateString is always put as selectdate exactly as given.
        JSONObject param = RequestData.getInstance().getCommRequestData("getMonthSmfkCheckDataHB", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        param.put("useruid", userUid);

        if (areaUid > 0) {
            param.put("areauid", areaUid);
        }
        if (storeUid > 0) {
            param.put("storeuid", storeUid);
        }
        param.put("selectdate", dateString);

        model.sendRequest(RequestData.getInstance().getRequestBody(param.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                // Unlike the other loaders, errors here go to showMessage without a code, so they
                // do not reach any section-specific error view.
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {

                LogUtil.info("getMonthSmfkCheckDataHB--->" + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    // Parsed from the items field like loadStoreList; the view receives the list
                    // as parsed.
                    List<VisitorHBBean> bean = JsonUtils.parseList(responseObject.getString("items"), VisitorHBBean.class);

                    if (bean != null) {
                        view.showHbList(bean);
                    } else {
                        view.showMessage("获取数据失败");
                    }

                } else {
                    view.showMessage(CommonUtils.getErrorMessage(responseObject));
                }
            }


        });
    }
}
