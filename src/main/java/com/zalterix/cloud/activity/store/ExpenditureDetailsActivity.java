/*
 * Loads one credit expenditure record, selected by the bill number in the EXTRA_BILLNO extra, and
 * shows its header fields and goods lines. initView builds the views and calls loadDetails, which
 * sends the request through DataRequestPresenter. The reply arrives in showSuccess or showFailure,
 * which either fill the fields and list or switch the state view to an empty or error state.
 * onRetry reloads through loadDetails.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.GoodsExpenditureAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.ExpenditureDetailsBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.presenter.home.DataRequestPresenter;
import com.zalterix.cloud.callback.home.HomeMessageView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;

/**
 * 信贷支出详情
 */
public class ExpenditureDetailsActivity extends BaseActivity implements HomeMessageView {

    /**
     * Key under which CreditDetailActivity passes the bill number of the tapped record.
     */
    public static final String EXTRA_BILLNO = "extras.Billno";

    private StateView stateView;
    private TextView expendTypeText;
    private TextView expendStoreText;
    private TextView expendNumText;
    private TextView expendMoneyText;
    private TextView expendTimeText;
    private TextView expendTotalText;

    private NoScrollListView listView;
    private GoodsExpenditureAdapter adapter;

    private DataRequestPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expenditure_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("支出详情", true);
        stateView = (StateView) findView(R.id.stateView);
        expendTypeText = (TextView) findView(R.id.expendTypeTextView);
        expendStoreText = (TextView) findView(R.id.expendStoreTextView);
        expendNumText = (TextView) findView(R.id.expendNumTextView);
        expendMoneyText = (TextView) findView(R.id.expendMoneyTextView);
        expendTimeText = (TextView) findView(R.id.expendTimeTextView);
        expendTotalText = (TextView) findView(R.id.expenTotalTextView);
        listView = (NoScrollListView) findView(R.id.expendListView);

        presenter = new DataRequestPresenter(this);

        loadDetails();
    }

    static void onRetry(ExpenditureDetailsActivity activity, View view) {
        activity.loadDetails();
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(ExpenditureDetailClickListener.create(this));
    }

    /**
     * Builds the common getCreditvalueDetails request with the current user's code and token, adds
     * the bill number from the extras, and wraps it with getRequestBody before handing it to the
     * presenter.
     */
    final void loadDetails() {

        UserBean currentUser = UserStore.getCurrentUser();
        JSONObject data = RequestData.getInstance().getCommRequestData("getCreditvalueDetails", currentUser.getEnCode(), currentUser.getToken());
        data.put("billno", getIntent().getExtras().getString(EXTRA_BILLNO));
        presenter.loadData(RequestData.getInstance().getRequestBody(data.toString()));
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showSuccess(String result) {

        LogUtil.info("getExpenditureDetailsSuccess--" + result);

        JSONObject response = JSON.parseObject(result);
        if (CommonUtils.handleResponse(response, this)) {
            // The whole response text, not a nested field, is parsed into the bean.
            ExpenditureDetailsBean bean = JsonUtils.parseObject(result, ExpenditureDetailsBean.class);
            if (null != bean) {

                // A reply without a bill number is treated as no record and ends in the same empty
                // state as a null bean.
                if (!StringUtils2.isBlank(bean.getBillno())) {
                    stateView.setState(StateView.STATE_HIDDEN);
                    // The type label is fixed text; none of the bean's fields are used for it.
                    expendTypeText.setText("门店报货");
                    expendStoreText.setText(bean.getStorename());
                    expendNumText.setText(bean.getBillno());
                    expendMoneyText.setText(CommonUtils.formatMoney(bean.getTrademoney()));
                    // Reformats the timestamp from the full date-time pattern to its date part
                    // only.
                    expendTimeText.setText(DateUtils.convertDateFormat(bean.getRdate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

                    // The count is the number of goods lines, which the adapter below also lists.
                    expendTotalText.setText("" + bean.getItems().size());
                    // Each success creates a new adapter, so a retry replaces the previous lines
                    // instead of adding to them.
                    adapter = new GoodsExpenditureAdapter(this, bean.getItems());
                    listView.setAdapter(adapter);
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(response));
        }
    }

    @Override
    public void showFailure(String msg) {
        // Concatenating with an empty string shows the text null, rather than failing, when msg is
        // null.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + msg);

    }
}
