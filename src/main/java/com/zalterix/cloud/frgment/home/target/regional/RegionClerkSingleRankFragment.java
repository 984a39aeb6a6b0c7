/*
 * Shows one user's own standing in an area for study and for practice, each panel with a rank
 * line, a completion line and a short list. newInstance stores an AreaUserMuliTgRankingBean in the
 * arguments, and onCreate reads it back into the bean field, which initView needs for the starting
 * pareaId. initView wires the views and adapters and creates a presenter that gets this fragment
 * as its RegionalUserSingleCallback. lazyLoad asks that presenter for the area uid and the current
 * pareaId. The results are shown by showUserSingleRanking or showRegionalUserSingleMessage, and
 * setPareaId swaps the parent area and loads again.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.regional.RegionalClerkSingleRankListActivtiy;
import com.zalterix.cloud.target.regional.ranking.AreaUserTopRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.regional.AreaUserSingleTgRankingListBean;
import com.zalterix.cloud.target.callback.regional.RegionalUserSingleCallback;
import com.zalterix.cloud.regional.target.ranking.AreaUserSingleTgPresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

public class RegionClerkSingleRankFragment extends LazyLoadFragment implements RegionalUserSingleCallback {
    /**
     * 失败布局
     */
    private StateView stateView;

    /**
     * 我的学习
     */
    private RelativeLayout myAssRankLayout;
    /**
     * 我的学习（排名）
     */
    private TextView assNameTextView;
    /**
     * 考试任务的完成情况
     */
    private TextView assCompletedTextView;
    /**
     * 我的学习（列表）
     */
    private RecyclerView assRecyclerView;
    /**
     * 我的学习（查看更多）
     */
    private RelativeLayout assMoreLayout;

    /**
     * 我的陪练
     */
    private RelativeLayout myHarRankLayout;
    /**
     * 我的陪练（排名）
     */
    private TextView harNameTextView;
    /**
     * 我的陪练任务的完成情况
     */
    private TextView harCompletedTextView;
    /**
     * 我的陪练（列表）
     */
    private RecyclerView harRecyclerView;
    /**
     * 我的陪练（查看更多）
     */
    private RelativeLayout harMoreLayout;

    /**
     * 考试的适配器
     */
    private AreaUserTopRankAdapter assAdapter;

    /**
     * 陪练的适配器
     */
    private AreaUserTopRankAdapter harAdapter;
    /**
     * 业务逻辑层
     */
    private AreaUserSingleTgPresenter presenter;

    /**
     * 获取上层传递的数据的对象
     */
    AreaUserMuliTgRankingBean bean;
    /**
     * 区域ID
     */
    private long pareaId = 0;


    /**
     * The bean is stored as a Serializable under key "bean", so it comes back with the arguments
     * when the fragment is re-created, and onCreate must read the same key.
     */
    public static RegionClerkSingleRankFragment newInstance(AreaUserMuliTgRankingBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        RegionClerkSingleRankFragment fragment = new RegionClerkSingleRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments were set, bean stays null while initView and lazyLoad both read it, so
        // the fragment should come from newInstance.
        if(getArguments() != null){
            bean = (AreaUserMuliTgRankingBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clerk_single_rank_layout;
    }

    /**
     * pareaId is set from bean's pareauid and the presenter is created here, so lazyLoad and
     * setPareaId only work once this has run.
     */
    @Override
    protected void initView() {
        //失败布局
        stateView           = findView(R.id.stateView);
        //我的学习
        myAssRankLayout     = findView(R.id.myAssRankLayout);
        //我的学习（排名）
        assNameTextView     = findView(R.id.assNmeTextView);
        //考试任务的完成情况
        assCompletedTextView= findView(R.id.assCompletedTextView);
        //我的学习（列表）
        assRecyclerView     = findView(R.id.assRecyclerView);
        //我的学习（查看更多）
        assMoreLayout       = findView(R.id.assMoreLayout);

        //我的陪练
        myHarRankLayout     = findView(R.id.myHarRankLayout);
        //我的陪练（排名）
        harNameTextView     = findView(R.id.harNmeTextView);
        //我的陪练任务的完成情况
        harCompletedTextView= findView(R.id.harCompletedTextView);
        //我的陪练（列表）
        harRecyclerView     = findView(R.id.harRecyclerView);
        //我的陪练（查看更多）
        harMoreLayout       = findView(R.id.harMoreLayout);


        //设置RecyclerView样式
        assRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A LayoutManager can belong to only one RecyclerView, so each list gets its own.
        harRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //获取pareaId
        pareaId = bean.getPareauid();
        //初始化业务逻辑类
        presenter = new AreaUserSingleTgPresenter(getActivity(),this);
        //显示包含有内容的View
        myAssRankLayout.setVisibility(View.VISIBLE);
        myHarRankLayout.setVisibility(View.VISIBLE);

        //初始化适配器
        assAdapter = new AreaUserTopRankAdapter(getActivity());
        // Two adapters of the same type keep the study rows and the practice rows apart.
        harAdapter = new AreaUserTopRankAdapter(getActivity());
        //设置适配器
        assRecyclerView.setAdapter(assAdapter);
        harRecyclerView.setAdapter(harAdapter);

        //设置监听
        assMoreLayout.setOnClickListener(
                RegionClerkSingleRankClickListener.create(this));
        harMoreLayout.setOnClickListener(
                RegionClerkSingleHarmonyMoreClickListener.create(this));
    }

    /**
     * 我的学习（查看更多），以类型3打开排名列表
     */
    void onAssMoreClick(View view) {
        Bundle bundle = new Bundle();
        // A Bundle is keyed, so the order of the puts does not matter, which is why onHarMoreClick
        // can put the same two keys the other way round.
        bundle.putInt("extras.Type", 3);
        bundle.putSerializable("extras.Info", bean);
        openActivityWithBundle(RegionalClerkSingleRankListActivtiy.class, bundle);
    }

    /**
     * 我的陪练（查看更多），以类型6打开排名列表
     */
    void onHarMoreClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.Info", bean);
        bundle.putInt("extras.Type", 6);
        openActivityWithBundle(RegionalClerkSingleRankListActivtiy.class, bundle);
    }

    /**
     * 设置区域ID并重新加载
     * @param paramAreaId 区域ID
     */
    public void setPareaId(long paramAreaId){
        // pareaId is replaced before the reload so that lazyLoad sends the new value; for example,
        // setPareaId(12) leads to loadSingleRankingList(bean.getAreauid(), 12).
        this.pareaId = paramAreaId;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The area uid always comes from the arguments bean, and only the parent id changes.
        presenter.loadSingleRankingList(bean.getAreauid(),pareaId);
    }


    /**
     * The parameter bean shadows the field, so the getters below read the ranking result, not the
     * arguments. For example, an exam ranking of 5 puts the 5 inside the font tag, between the
     * rank label and 位.
     */
    @Override
    public void showUserSingleRanking(AreaUserSingleTgRankingListBean bean) {
        //设置UI状态
        stateView.setState(StateView.STATE_HIDDEN);
        //设置名次
        CommonUtils.setHtmlText(assNameTextView,"我的排名：<font color=\"#F95362\">"
                +bean.getExam_ranking()+"</font>位");
        //设置完成率
        assCompletedTextView.setText("完成："+CommonUtils.formatOneDecimal(
                bean.getExam_mulcomplete()
        )+"%");

        //设置名次
        CommonUtils.setHtmlText(harNameTextView,"我的排名：<font color=\"#F95362\">"
                +bean.getRqd_ranking()+"</font>位");
        //设置完成率
        harCompletedTextView.setText("完成："+CommonUtils.formatOneDecimal(
                bean.getRqd_mulcomplete()
        )+"%");

        //设置列表数据
        assAdapter.setItems(bean.getExams());
        harAdapter.setItems(bean.getRqds());
    }

    /**
     * The caller's state code goes straight to StateView, and the ranking panels are left as they
     * were.
     */
    @Override
    public void showRegionalUserSingleMessage(String message, int state) {
        //设置UI状态
        stateView.setState(state);
        //设置加载失败或暂无数据的信息
        stateView.setMessage(message);
    }
}
