/*
 * Sets up a store audit screen from a type argument. onCreate reads type, and initView finds the
 * header, search and list views and attaches a StoreAuditAdapter built for that type. Row taps are
 * sent to StoreAuditItemClickListener, and editor actions on the search box go to the shared
 * StoreAuditEditorActionListener.
 */
package com.zalterix.cloud.frgment.taskaudit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.audit.adapter.StoreAuditAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;

/**
 * 门店稽核
 */

public class StoreAuditFragment extends LazyLoadFragment {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    private TextView auditNameView;
    private TextView effectiveTimeView;
    private ClearEditText searchEdit;
    private RecyclerView recyclerView;

    private StateView stateView;
    /**
     * Set from the "type" argument in onCreate, 0 if none was given, and handed to the adapter
     * constructor in initView.
     */
    private int type;

    private StoreAuditAdapter adapter;

    /**
     * Stores type under the key that onCreate reads, so the value is kept when the system
     * recreates the fragment from its arguments.
     */
    public static StoreAuditFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        StoreAuditFragment fragment = new StoreAuditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_audit_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        auditNameView = (TextView) findView(R.id.auditNameTextView);
        effectiveTimeView = (TextView) findView(R.id.effectiveTimeTextView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes type, so onCreate must have read the argument before initView runs.
        adapter = new StoreAuditAdapter(getActivity(), type);

        // The item listener is created per fragment because it holds this fragment in order to
        // start activities from it.
        adapter.setOnItemClickListener(StoreAuditItemClickListener.create(this));
        recyclerView.setAdapter(adapter);

        // Every store audit fragment shares the same singleton listener, which is possible because
        // it keeps no per-fragment state.
        searchEdit.setOnEditorActionListener(StoreAuditEditorActionListener.getInstance());
    }
}
