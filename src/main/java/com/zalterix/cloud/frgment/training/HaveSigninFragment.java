/*
 * Shows a course's sign-in records in a plain list. newInstance packs the course id and type into
 * the arguments, onCreate reads them back, and initView wires the list, the state view and a
 * SignDetailPresenter. lazyLoad asks that presenter for the records. The presenter answers through
 * the SignInfoListView callbacks, showSignInfos or showSignError, and a retry tap goes through
 * RetryClickListener, which reaches into this fragment's package-visible stateView.
 */
package com.zalterix.cloud.frgment.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.training.adapter.SignedInItemAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.training.SignInfoBean;
import com.zalterix.cloud.training.SignDetailPresenter;
import com.zalterix.cloud.callback.training.SignInfoListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class HaveSigninFragment extends LazyLoadFragment implements SignInfoListView{

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private SignedInItemAdapter adapter;

    private long courseId;
    private int type;

    private SignDetailPresenter signInPresenter;

    /**
     * Package-private so RetryClickListener can switch it to the loading state before reloading.
     */
    StateView stateView ;


    public static HaveSigninFragment newInstance(long courseId , int type) {
        HaveSigninFragment haveSigninFragment = new HaveSigninFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("courseId" , courseId);
        bundle.putInt("type" , type);
        haveSigninFragment.setArguments(bundle);
        return haveSigninFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the fragment is built without newInstance; courseId and
        // type then stay at 0 and are sent to the presenter as 0.
        if (getArguments() != null) {
            courseId = getArguments().getLong("courseId");
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SignedInItemAdapter(getActivity());
        // Pull-to-refresh and load-more are both off, so the state view's retry is the only
        // user-driven reload here.
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        recyclerView.setAdapter(adapter);
        // Built here, so lazyLoad depends on initView having run first.
        signInPresenter = new SignDetailPresenter(getActivity(), this);
        stateView.setOnRetryListener(RetryClickListener.create(this));
    }


    @Override
    protected void lazyLoad() {
        signInPresenter.loadSignDetail(courseId ,type );

    }



    @Override
    public void showSignInfos(List<SignInfoBean> list) {
        adapter.addAll(list);
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showSignError(String msg, int errorType) {
        stateView.setMessage(msg);
        stateView.setState(errorType);
    }




}
