/*
 * Shows a user's standing in two single rankings, one built from the exam figures and one from the
 * rqd figures of a UserSingleAllRankBean. Each ranking has a top list and a link to a full list
 * screen. onCreate reads back the arguments that newInstance saved. initView then picks the mode
 * from source, builds the adapters with the resulting sort and wires the listeners. lazyLoad,
 * retry and setAreaId all make the same request, and its result fills both lists and, for source
 * 2, the user's own rank lines.
 */
package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.ClerkSingleRankListActivtiy;
import com.zalterix.cloud.target.rank.TargetSimpleRankAdapter;
import com.zalterix.cloud.target.rank.TargetTopRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.UserSingleAllRankBean;
import com.zalterix.cloud.target.ranking.SingleAllRankPresenter;
import com.zalterix.cloud.target.callback.UserSingleRankCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

public class ClerkSingleRankFragment extends LazyLoadFragment implements UserSingleRankCallback {

    private RelativeLayout myAssRankLayout;
    private TextView assNameTextView;
    private TextView assCompletedTextView;
    private RecyclerView assRecyclerView;
    private RelativeLayout assMoreLayout;
    private RelativeLayout myHarRankLayout;
    private TextView harNameTextView;
    private TextView harCompletedTextView;
    private RecyclerView harRecyclerView;
    private RelativeLayout harMoreLayout;
    private TargetTopRankAdapter examAdapter;
    private TargetSimpleRankAdapter rqdAdapter;
    SingleAllRankPresenter rankPresenter;
    String areaName;
    int source;
    int sort;

    private StateView stateView; //状态值
    long areaId = 0l;

    /**
     * The keys written here must match the ones onCreate reads; the area name is kept so the full
     * list screens can receive it.
     */
    public static ClerkSingleRankFragment newInstance(int source,long areaId,String areaName,int sort) {
        ClerkSingleRankFragment fragment = new ClerkSingleRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", source);
        bundle.putLong("areaid", areaId);
        bundle.putInt("sort", sort);
        bundle.putString("areaname", areaName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: source 0, sort 0, area 0 and a null
        // area name, which initView treats as the non-1 mode.
        if (getArguments() != null) {
            source = getArguments().getInt("from");
            sort = getArguments().getInt("sort");
            areaId = getArguments().getLong("areaid");
            areaName = getArguments().getString("areaname");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clerk_single_rank_layout;
    }

    @Override
    protected void initView() {
        myAssRankLayout = (RelativeLayout) findView(R.id.myAssRankLayout);
        assNameTextView = (TextView) findView(R.id.assNmeTextView);
        assCompletedTextView = (TextView) findView(R.id.assCompletedTextView);
        assRecyclerView = (RecyclerView) findView(R.id.assRecyclerView);
        assMoreLayout = (RelativeLayout) findView(R.id.assMoreLayout);
        myHarRankLayout = (RelativeLayout) findView(R.id.myHarRankLayout);
        harNameTextView = (TextView) findView(R.id.harNmeTextView);
        harCompletedTextView = (TextView) findView(R.id.harCompletedTextView);
        harRecyclerView = (RecyclerView) findView(R.id.harRecyclerView);
        harMoreLayout = (RelativeLayout) findView(R.id.harMoreLayout);
        stateView = (StateView) findView(R.id.stateView);
        assRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        harRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankPresenter = new SingleAllRankPresenter(getActivity(),this);
        // Source 1 hides the user's own rank rows and keeps the passed sort; any other source
        // shows those rows and forces sort to 0.
        if(source == 1) {
            myAssRankLayout.setVisibility(View.GONE);
            myHarRankLayout.setVisibility(View.GONE);
        } else {
            // Reset before the adapters are built, so in this mode the adapters, the loads and the
            // full-list extras all use sort 0.
            sort = 0;
            myAssRankLayout.setVisibility(View.VISIBLE);
            myHarRankLayout.setVisibility(View.VISIBLE);
        }
        examAdapter = new TargetTopRankAdapter(getActivity(),sort);
        rqdAdapter = new TargetSimpleRankAdapter(getActivity(),sort);
        assRecyclerView.setAdapter(examAdapter);
        harRecyclerView.setAdapter(rqdAdapter);
        assMoreLayout.setOnClickListener(ClerkSingleRankAssessmentMoreClickListener.create(this));
        harMoreLayout.setOnClickListener(ClerkSingleRankHarmonyMoreClickListener.create(this));
        stateView.setOnRetryListener(ClerkSingleRankClickListener.create(this));
    }

    // 打开完整排行列表（类型 3）
    void openAssRankList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.source", source);
        // The list screen gets the same source, sort, area and name as this fragment; only the
        // type value, 3 here and 6 in openHarRankList, tells the two lists apart.
        bundle.putInt("extras.Type", 3);
        bundle.putInt("extras.sort", sort);
        bundle.putLong("extras.areaid", areaId);
        bundle.putString("extras.areaname", areaName);
        openActivity(ClerkSingleRankListActivtiy.class, bundle);
    }

    // 打开完整排行列表（类型 6）
    void openHarRankList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.source", source);
        bundle.putInt("extras.Type", 6);
        bundle.putLong("extras.areaid", areaId);
        bundle.putString("extras.areaname", areaName);
        bundle.putInt("extras.sort", sort);
        openActivity(ClerkSingleRankListActivtiy.class, bundle);
    }

    void retry(View view) {
        rankPresenter.loadSingleAllRank(areaId, sort);
    }

    /**
     * rankPresenter is created in initView, so this must only be called after the view is set up;
     * it stores the new area and reloads at once.
     */
    public void setAreaId(long areaId) {
        this.areaId = areaId;
        rankPresenter.loadSingleAllRank(this.areaId, sort);
    }

    @Override
    protected void lazyLoad() {
        rankPresenter.loadSingleAllRank(areaId, sort);
    }

    @Override
    public void showUserSingleRank(UserSingleAllRankBean bean) {
        // The state view is hidden on any success, even when both lists come back empty.
        stateView.setState(StateView.STATE_HIDDEN);
        // Own rank lines are filled only for source 2; the adapters below get their lists whatever
        // the source.
        if(source == 2) {
            // The rank number is wrapped in a font tag so that setHtmlText shows it in colour; for
            // example, rank 4 reads 我的排名：4位 with the 4 coloured.
            CommonUtils.setHtmlText(assNameTextView, "我的排名：<font color=\"#F95362\">"
                    + bean.getExam_ranking() + "</font>位");

            assCompletedTextView.setText( "完成：" +  CommonUtils.formatOneDecimal(bean.getExam_mulcomplete()) + "%");

            CommonUtils.setHtmlText(harNameTextView, "我的排名：<font color=\"#F95362\">"
                    + bean.getRqd_ranking() + "</font>位");

            harCompletedTextView.setText("完成：" +  CommonUtils.formatOneDecimal(bean.getRqd_mulcomplete()) + "%");
        }
        examAdapter.setItems(bean.getExams());
        rqdAdapter.setItems(bean.getRqds());
    }

    @Override
    public void showUserSingleMessage(String message, int status) {
        // Errors and other statuses from the presenter go straight to the state view.
        stateView.setState(status);
        stateView.setMessage(message);
    }
}
