/*
 * Shows a sales ranking list for one area and store. The two ids travel through the fragment
 * arguments into fields, initView wires the list, adapter, presenter and retry handler, and
 * lazyLoad asks the presenter for today's ranking, which answers through showRanks or showError.
 */
package com.zalterix.cloud.frgment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.SaleRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.SaleRankBean;
import com.zalterix.cloud.presenter.home.SaleRankPresenter;
import com.zalterix.cloud.callback.home.SaleRankView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class SaleRankFragment extends LazyLoadFragment implements SaleRankView {

    private RecyclerView recyclerView;

    private StateView stateView;

    private SaleRankAdapter adapter;

    private SaleRankPresenter presenter;

    private long storeId;

    private long areaId;

    /**
     * Puts both ids under the keys "areaid" and "storeid", which onCreate reads back with the same
     * spelling.
     */
    public static SaleRankFragment newInstance(long areaId, long storeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("areaid", areaId);
        bundle.putLong("storeid", storeId);
        SaleRankFragment exchangeRatevVew = new SaleRankFragment();
        exchangeRatevVew.setArguments(bundle);
        return exchangeRatevVew;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids keep their default of 0.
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
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SaleRankAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter = new SaleRankPresenter(getActivity(), this);
        stateView.setOnRetryListener(SaleRankClickListener.create(this));
    }


    @Override
    protected void lazyLoad() {
        // Needs initView to have run first, since that builds the presenter; the date sent is
        // today's, in year-month-day form.
        presenter.loadSaleRank(areaId, storeId, DateUtils.formatNow("yyyy-MM-dd"));
    }

    @Override
    public void showRanks(List<SaleRankBean> list) {
        // On success the state view is hidden and the rows are handed to the adapter.
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.addAll(list);
    }

    @Override
    public void showError(String message, int code) {
        // The presenter's code is used directly as the StateView state, and the message is shown
        // with it.
        stateView.setState(code);
        stateView.setMessage(message);
    }
}
