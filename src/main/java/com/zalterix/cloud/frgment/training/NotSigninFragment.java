/*
 * Lists a course's records for people who have not signed in, delivered back through showSignInfos
 * or showSignError after lazyLoad asks the presenter. The course id and type travel in the
 * fragment arguments, which Android keeps when it recreates the fragment. The presenter is built
 * in initView, so lazyLoad depends on initView having run first.
 */
package com.zalterix.cloud.frgment.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.training.adapter.NotSignedInItemAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.training.SignInfoBean;
import com.zalterix.cloud.training.SignDetailPresenter;
import com.zalterix.cloud.callback.training.SignInfoListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * Same flow as HaveSigninFragment but with NotSignedInItemAdapter. Retry goes through
 * NotSigninClickListener instead of RetryClickListener.
 */
public class NotSigninFragment extends LazyLoadFragment  implements SignInfoListView{


    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private NotSignedInItemAdapter adapter;
    /**
     * Built in initView; onViewClick, showSignInfos and showSignError all change its state.
     */
    StateView stateView ;


    private SignDetailPresenter signInPresenter;

    private long courseId;
    private int type;

    public static NotSigninFragment newInstance(long courseId , int type) {
        NotSigninFragment notSigninFragment = new NotSigninFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("courseId" , courseId);
        bundle.putInt("type" , type);
        notSigninFragment.setArguments(bundle);
        return notSigninFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance, courseId and type keep their default 0 and are passed as such to
        // loadSignDetail.
        if (getArguments() != null) {
            courseId = getArguments().getLong("courseId");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }


    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Swipe refresh and load-more are disabled, so the whole list comes from one
        // loadSignDetail call per load.
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        adapter = new NotSignedInItemAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        signInPresenter = new SignDetailPresenter(getActivity(),this);
        stateView.setOnRetryListener(NotSigninClickListener.create(this));
    }

    /**
     * Switches the state view to loading before calling lazyLoad again, so the user sees progress
     * until the presenter calls back with data or an error.
     */
    void onViewClick(View view) {
        stateView.setState(StateView.STATE_LOADING);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        signInPresenter.loadSignDetail(courseId ,type );

    }



    @Override
    public void showSignInfos(List<SignInfoBean> list) {
        // Items are added to whatever the adapter already holds, then the state view is hidden so
        // the list shows.
        adapter.addAll(list);
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showSignError(String msg, int errorType) {
        // errorType goes straight to setState, so it must be a StateView state constant.
        stateView.setMessage(msg);
        stateView.setState(errorType);
    }




}
