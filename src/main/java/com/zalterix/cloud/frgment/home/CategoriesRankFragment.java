/*
 * Lists a category ranking for one area and store. newInstance puts the ids in the arguments and
 * onCreate reads them back. initView wires the list and the presenter, lazyLoad requests the
 * ranking for today's date, and the results or errors come back through showRanks and showError.
 */
package com.zalterix.cloud.frgment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.CategoriesRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.CategoriesRankBean;
import com.zalterix.cloud.presenter.home.CategoriesRankPresenter;
import com.zalterix.cloud.callback.home.CategoryRankView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class CategoriesRankFragment extends LazyLoadFragment implements CategoryRankView {

    /**
     * The ids travel as arguments, so onCreate can read them back whenever the fragment is created
     * from those arguments.
     */
    public static CategoriesRankFragment newInstance(long areaId, long storeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("areaid", areaId);
        bundle.putLong("storeid", storeId);
        CategoriesRankFragment rankFragment = new CategoriesRankFragment();
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    private StateView stateView;

    private RecyclerView recyclerView;

    private long storeId;

    private long areaId;

    private CategoriesRankAdapter categoriesAdapter;

    private CategoriesRankPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, both ids stay at 0.
        if (getArguments() != null) {
            storeId = getArguments().getLong("storeid");
            areaId = getArguments().getLong("areaid");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_categories_layout;
    }

    @Override
    protected void initView() {

        recyclerView = findView(R.id.recyclerView);

        stateView = findView(R.id.stateView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        categoriesAdapter = new CategoriesRankAdapter(getActivity());

        recyclerView.setAdapter(categoriesAdapter);

        presenter = new CategoriesRankPresenter(getActivity(), this);

    }

    @Override
    protected void lazyLoad() {
        // The request uses today's date as yyyy-MM-dd, so the ranking is always for the current
        // day.
        presenter.loadCategoriesRank(areaId, storeId, DateUtils.formatNow("yyyy-MM-dd"));
    }

    @Override
    public void showRanks(List<CategoriesRankBean> list) {
        // Hides the overlay before rows are added, so the list is visible once data arrives.
        stateView.setState(StateView.STATE_HIDDEN);

        categoriesAdapter.addAll(list);
    }

    @Override
    public void showError(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }
}
