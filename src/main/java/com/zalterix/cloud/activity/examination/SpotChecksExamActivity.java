/*
 * Lets the user pick one store for a spot-check exam and then open ChoiceClerkActivity. The exam
 * arrives as a serialized bean under EXTRA_EXAM; it fills the header and its uid drives
 * loadSelectiveStores, which answers in showStores. Typing filters the full store list by name
 * into the adapter, and tapping a row records selectedIndex. The next-step button resolves that
 * index against the adapter's current items. Every filter change and every resume resets the
 * selection to -1.
 */
package com.zalterix.cloud.activity.examination;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.SpotStoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.exam.api.SpotCheckExamPresenter;
import com.zalterix.cloud.callback.exam.StoreListView;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class SpotChecksExamActivity extends BaseActivity implements StoreListView {

    public static final String EXTRA_EXAM = "Extras.exam";

    private TextView examTitleView, examPostView, examLevelView, examDescView;
    private RelativeLayout spotLayout;
    private ImageView spotArrowImageView;
    private RecyclerView recyclerView;
    private ClearEditText searchEdit;
    private Button nextStepButton;
    private StateView stateView;

    SpotStoreAdapter storeAdapter;
    private SpotCheckExamPresenter examPresenter;

    ExamListBean examBean;

    /**
     * Full store list as loaded; search results are always derived from it and never replace it.
     */
    private List<StoreBean> storeList = new ArrayList<>();

    /**
     * Index into storeAdapter's current, possibly filtered, items; -1 means nothing is chosen.
     */
    int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spot_check_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("抽查考试", true);

        examTitleView = (TextView) findView(R.id.examTitleView);
        examPostView = (TextView) findView(R.id.examPostView);
        examLevelView = (TextView) findView(R.id.examLevelView);
        examDescView = (TextView) findView(R.id.examDescView);

        spotLayout = (RelativeLayout) findView(R.id.spotLayout);
        spotArrowImageView = (ImageView) findView(R.id.spotArrowImageView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        nextStepButton = (Button) findView(R.id.nextStepButton);
        stateView = (StateView) findView(R.id.stateView);

        searchEdit.setHint("请输入门店名称进行搜索");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        storeAdapter = new SpotStoreAdapter(this);
        recyclerView.setAdapter(storeAdapter);

        // The launching intent must carry extras with an ExamListBean under EXTRA_EXAM, since the
        // bean is dereferenced right away.
        examBean = (ExamListBean) getIntent().getExtras().getSerializable(EXTRA_EXAM);

        examPresenter = new SpotCheckExamPresenter(this, this);
        // Post and level show fixed "all" labels instead of values from the exam bean.
        examPostView.setText(String.format(getString(R.string.exam_post_label), "全部岗位"));
        examLevelView.setText(String.format(getString(R.string.exam_level_label), "全部等级"));
        examDescView.setText(String.format(getString(R.string.exam_desc_label), examBean.getDescription()));
        examTitleView.setText(examBean.getTopic());
        examPresenter.loadSelectiveStores(examBean.getExamuid());
    }

    @Override
    protected void initData() {
        nextStepButton.setOnClickListener(SpotChecksExamClickListener.create(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                List<StoreBean> searchStoreList = new ArrayList<>();
                // Blank text restores the full list. Otherwise the match is a case-sensitive
                // substring test on the store name: "Center" matches "City Center" but not "city
                // center".
                if (StringUtils2.isBlank(charSequence)) {
                    searchStoreList = storeList;
                } else {
                    searchStoreList.clear();
                    for (StoreBean store : storeList) {
                        if (store.getStorename().contains(charSequence)) {
                            searchStoreList.add(store);
                        }
                    }
                }
                if (storeAdapter != null) {
                    storeAdapter.setItems(searchStoreList);
                    // Positions change after filtering, so a kept index would point at a different
                    // store.
                    selectedIndex = -1;
                    storeAdapter.setSelectedPosition(-1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        storeAdapter.setOnItemClickListener(SpotChecksExamItemClickListener.create(this));
    }

    static void onClick(SpotChecksExamActivity activity, View view) {
        // Without a selection the user gets a toast instead of moving on.
        if (activity.selectedIndex == -1) {
            Toast.makeText(activity, "请选择门店", Toast.LENGTH_SHORT).show();
        } else {
            // The index is applied to the adapter's current items, which is why every filter
            // change resets it.
            StoreBean bean = (StoreBean) activity.storeAdapter.getItems().get(activity.selectedIndex);
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("extras.examId", activity.examBean.getExamuid());
                bundle.putLong("extras.storeId", bean.getStoreuid());
                activity.openActivityWithBundle(ChoiceClerkActivity.class, bundle);
            }
        }
    }

    static void onItemClick(SpotChecksExamActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Records the tapped row for the next-step button and highlights it.
        activity.selectedIndex = position;
        activity.storeAdapter.setSelectedPosition(position);
    }

    @Override
    public void showStores(List<StoreBean> storeBeen) {
        stateView.setState(StateView.STATE_HIDDEN);
        // Kept as the base for later searches.
        storeList = storeBeen;
        storeAdapter.addAll(storeList);
    }

    @Override
    public void showError(String message, int code) {
        stateView.setMessage(message);
        stateView.setState(code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pick on every resume, including the first one and any return from the clerk
        // screen, so the button again asks for a store.
        selectedIndex = -1;
        storeAdapter.setSelectedPosition(-1);
    }
}
