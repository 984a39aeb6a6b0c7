/*
 * Shows staff results for one store's spot check on one date. The extras "examuid", "storeuid",
 * "date" and "storeName" written by SpotExamResultActivity fill the header and feed
 * loadSpotExamStaff. Results arrive in showStaff, and failures go to the state view.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.SpotExamStaffAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.SpotExamStaffBean;
import com.zalterix.cloud.exam.api.SpotExamStaffPresenter;
import com.zalterix.cloud.callback.exam.SpotStaffView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class SpotExamStaffActivity extends BaseActivity implements SpotStaffView {

    private TextView storeNameTextView, dateTextView;
    private RecyclerView recyclerView;
    private StateView stateView;

    private long examUid, storeUid;
    private String examDate, storeName;

    private SpotExamStaffPresenter staffPresenter;

    private SpotExamStaffAdapter staffAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spot_exam_staff_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("抽查结果", true);

        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        dateTextView = (TextView) findView(R.id.dateTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        staffAdapter = new SpotExamStaffAdapter(this);
        recyclerView.setAdapter(staffAdapter);

        // Extras are required; Bundle.getLong returns 0 for a missing key and getString returns
        // null.
        examUid = getIntent().getExtras().getLong("examuid");
        storeUid = getIntent().getExtras().getLong("storeuid");
        examDate = getIntent().getExtras().getString("date");
        storeName= getIntent().getExtras().getString("storeName");

        storeNameTextView.setText(storeName);
        // The date is shown as received, without reformatting.
        dateTextView.setText("抽查日期:" + examDate);

        staffPresenter = new SpotExamStaffPresenter(this, this);
        staffPresenter.loadSpotExamStaff(examUid, storeUid, examDate);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showStaff(List<SpotExamStaffBean> spotExamStaffBeen) {
        // The state view is hidden before rows are added.
        stateView.setState(StateView.STATE_HIDDEN);

        staffAdapter.addAll(spotExamStaffBeen);
    }

    @Override
    public void showError(String message, int code) {
        // The error code is passed to the state view as its display state.
        stateView.setState(code);
        stateView.setMessage(message);
    }
}
