/*
 * Shows an area's store rankings as six groups fetched in a single request, each with a link to
 * its full ranking list. lazyLoad calls AreaStoreAllRankRequest with the area and parentId.
 * showStoreSingleRank then rebuilds the groups and a new adapter from the response, and
 * handleRankMore opens the full list for the chosen group.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.regional.RegionalStoreSingleRankListActivtiy;
import com.zalterix.cloud.target.regional.ranking.AreaStoreRankListAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreSingleTgRankingListBean;
import com.zalterix.cloud.target.callback.regional.RegionalStoreSingleCallback;
import com.zalterix.cloud.regional.target.ranking.AreaStoreAllRankRequest;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class RegionStoreSingleFragement extends LazyLoadFragment implements RegionalStoreSingleCallback {

    private StateView stateView;
    private RecyclerView recyclerView;
    private AreaStoreRankListAdapter adapter;
    private AreaStoreAllRankRequest presenter;


    AreaStoreMuliTgRankingBean rankBean;
    private long parentId;

    /**
     * Holds the six groups in a fixed order, and handleRankMore relies on that order when it turns
     * a position into a list type.
     */
    private List<List<AreaStoreMuliTgRankingBean>> groups = new ArrayList<>();

    public static RegionStoreSingleFragement newInstance(AreaStoreMuliTgRankingBean rankBean) {
        RegionStoreSingleFragement fragment =new RegionStoreSingleFragement();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", rankBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rankBean = (AreaStoreMuliTgRankingBean) getArguments().getSerializable("bean");
            // The starting parentId comes from the bean's pareauid. A null bean or missing
            // arguments leave both unset, and every later request reads rankBean.
            parentId = rankBean.getPareauid();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_single_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new AreaStoreAllRankRequest(getActivity(), this);
    }

    /**
     * Replaces the parent scope and reloads every group for it.
     */
    public void loadByParentId(long parentId) {
        this.parentId = parentId;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        presenter.loadAreaStoreAllList(rankBean.getAreauid(), parentId);
    }


    @Override
    public void showStoreSingleRank(AreaStoreSingleTgRankingListBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        // Cleared first so that a reload does not add a second set of six groups.
        groups.clear();
        // A new adapter is built and installed for each response, so the more-listener is set
        // again each time.
        adapter = new AreaStoreRankListAdapter(getActivity(), bean);
        // The order of these calls sets the group positions: sales is 0, members 1, exams 2, evals
        // 3, kqs 4 and rqds 5.
        groups.add(bean.getSales());
        groups.add(bean.getMembers());
        groups.add(bean.getExams());
        groups.add(bean.getEvals());
        groups.add(bean.getKqs());
        groups.add(bean.getRqds());
        recyclerView.setAdapter(adapter);
        adapter.setItems(groups);
        adapter.setMoreListener(RegionStoreSingleItemListener.create(this));
    }

    @Override
    public void showStoreSingleMessage(String message, int code) {
        // The presenter's code is used directly as the StateView state.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    static void handleRankMore(RegionStoreSingleFragement fragment, int position) {
        Bundle bundle = new Bundle();
        // list types start at 1
        bundle.putInt("extras.Type", position + 1);
        // For example, tapping more on members, at position 1, sends type 2 together with this
        // fragment's own area bean.
        bundle.putSerializable("extras.Info", fragment.rankBean);
        fragment.openActivity(RegionalStoreSingleRankListActivtiy.class, bundle);
    }
}
