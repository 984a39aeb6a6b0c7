/*
 * Detail screen for one memo, identified by the id that MemoListActivity puts in the launch bundle
 * under EXTRA_ID. The id is read and the detail requested during view setup. A successful load
 * hides the state view and fills the date and user lists, while a failure hands the code and
 * message to the state view, whose retry reloads the same id. The delete button sends the id to
 * the presenter, whose success callback hideLoading shows a toast and closes the screen.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.week.MemoDateAdapter;
import com.zalterix.cloud.adapter.week.MemoUserAdapter;
import com.zalterix.cloud.attendance.callback.bookmark.MemoDetailView;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;
import com.zalterix.cloud.presenter.memo.MemoDetailPresenter;
import com.zalterix.cloud.widget.StateView;

public class MemoDetailActivity extends BaseActivity implements MemoDetailView {

    public static final String EXTRA_ID = "extras.id";

    private StateView stateView;
    private Button invalidButton;
    private RecyclerView dateRecyclerView;
    private RecyclerView userRecyclerView;

    private MemoDateAdapter dateAdapter;
    private MemoUserAdapter userAdapter;

    MemoDetailPresenter presenter;

    long memoId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memo_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("备忘录详情", true);
        // The launch intent must carry extras, since getExtras is otherwise null and this line
        // throws; a bundle without the key gives 0.
        memoId = getIntent().getExtras().getLong(EXTRA_ID);

        dateRecyclerView = (RecyclerView) findView(R.id.dateRecyclerView);
        userRecyclerView = (RecyclerView) findView(R.id.userRecyclerView);
        invalidButton = (Button) findView(R.id.invalidButton);
        stateView = (StateView) findView(R.id.stateView);

        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        dateAdapter = new MemoDateAdapter(this);
        userAdapter = new MemoUserAdapter(this);

        dateRecyclerView.setAdapter(dateAdapter);
        userRecyclerView.setAdapter(userAdapter);

        presenter = new MemoDetailPresenter(this);

        presenter.loadMemoDetail(memoId);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(MemoDetailRetryListener.create(this));
        invalidButton.setOnClickListener(MemoDetailDeleteListener.create(this));
    }

    @Override
    public void showMemoDetail(MemoListBean memoListBean) {

        stateView.setState(StateView.STATE_HIDDEN);
        dateAdapter.setItems(memoListBean.getDates());
        userAdapter.setItems(memoListBean.getUsers());
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        // The code goes straight to the state view as its state, so the presenter's codes are used
        // as StateView states.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void hideLoading() {
        // Delete success path: the list screen reloads in its onResume, so it reflects the change
        // once this screen closes.
        dismissLoading();
        Toast.makeText(this,"处理成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}
