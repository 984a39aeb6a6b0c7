/*
 * Lists spot-check results for one exam, grouped by store, with each store expanding to its check
 * dates. The exam comes from EXTRA_EXAM, and loadSpotExamData fills resultList through
 * showResults. The search box filters resultList by store name or uid, clearing restores it, and
 * the retry listener reloads it. Tapping a date opens SpotExamStaffActivity with the exam uid,
 * store uid, store name and that date.
 */
package com.zalterix.cloud.activity.examination;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.SpotResultExpandableAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.bean.examination.SpotExamResultBean;
import com.zalterix.cloud.exam.api.SpotExamPresenter;
import com.zalterix.cloud.callback.exam.SpotResultView;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class SpotExamResultActivity extends BaseActivity implements SpotResultView {

    /**
     * Callers must put the ExamListBean under exactly this key, which is case-sensitive.
     */
    public static final String EXTRA_EXAM = "extras.exam";

    private ClearEditText searchEdit;
    private ExpandableListView listView;
    private StateView stateView;

    SpotResultExpandableAdapter resultAdapter;
    SpotExamPresenter resultPresenter;

    ExamListBean examBean;

    /**
     * Unfiltered results; both the filter and onClear rebuild the groups from this list.
     */
    List<SpotExamResultBean> resultList = new ArrayList<SpotExamResultBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_spot_exam_result_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("抽查结果", true);

        examBean = (ExamListBean) getIntent().getExtras().getSerializable(EXTRA_EXAM);

        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        listView = (ExpandableListView) findView(R.id.listView);
        stateView = (StateView) findView(R.id.stateView);

        resultAdapter = new SpotResultExpandableAdapter();
        listView.setAdapter(resultAdapter);

        resultPresenter = new SpotExamPresenter(this, this);
        resultPresenter.loadSpotExamData(examBean.getExamuid());
    }

    @Override
    protected void initData() {
        listView.setOnChildClickListener(SpotExamResultChildClickListener.create(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                List<SpotExamResultBean> searchResultList = new ArrayList<>();
                // Blank text shows all stores. Otherwise a store is kept when its name or its
                // decimal uid contains the text, so "12" matches uid 3124.
                if (StringUtils2.isBlank(charSequence)) {
                    searchResultList = resultList;
                } else {
                    searchResultList.clear();
                    for (SpotExamResultBean result : resultList) {
                        if (result.getStorename().contains(charSequence) || String.valueOf(result.getStoreuid()).contains(charSequence)) {
                            searchResultList.add(result);
                        }
                    }
                }
                if (resultAdapter != null) {
                    resultAdapter.setGroups(searchResultList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchEdit.setClearListener(SpotExamResultClearListener.create(this));
        stateView.setOnRetryListener(SpotExamResultClickListener.create(this));
    }

    /**
     * The bundle keys match the ones SpotExamStaffActivity reads. Returning true marks the click
     * as handled.
     */
    static boolean onChildClick(SpotExamResultActivity activity, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("examuid", activity.examBean.getExamuid());
        SpotExamResultBean group = (SpotExamResultBean) activity.resultAdapter.getGroup(groupPosition);
        bundle.putLong("storeuid", group.getStoreuid());
        bundle.putString("storeName", group.getStorename());
        // Children of a group are its date entries, indexed by childPosition.
        bundle.putString("date", ((SpotExamResultBean.SpotDateBean) group.getDates().get(childPosition)).getSelectdate());
        activity.openActivityWithBundle(SpotExamStaffActivity.class, bundle);
        return true;
    }

    /**
     * Clearing the search box restores the full unfiltered group list.
     */
    static void onClear(SpotExamResultActivity activity) {
        activity.resultAdapter.setGroups(activity.resultList);
    }

    /**
     * Retry reloads the same exam's results.
     */
    static void onClick(SpotExamResultActivity activity, View view) {
        activity.resultPresenter.loadSpotExamData(activity.examBean.getExamuid());
    }

    @Override
    public void showResults(List<SpotExamResultBean> spotExamResultBeen) {
        stateView.setState(StateView.STATE_HIDDEN);
        resultList = spotExamResultBeen;
        resultAdapter.setGroups(spotExamResultBeen);
        // The first store group opens already expanded.
        listView.expandGroup(0);
    }

    @Override
    public void showError(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }
}
