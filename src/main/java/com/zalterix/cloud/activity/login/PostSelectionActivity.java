/*
 * Lets the signed-in user choose a post and then rebuilds the session for it. initView creates the
 * PostSelectionPresenter and asks it for the list. showPostList fills the adapter, and
 * showPositionStatus shows load states in the StateView. Confirming with a row selected sends that
 * row's useruid plus the device id through selectPost. showPositionInfo then writes the returned
 * identity and token into the stored user, clears local check data and exam results, and restarts
 * MainActivity.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.ui.user.choice.PostAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.user.MulPostionInfoBean;
import com.zalterix.cloud.bean.user.PostBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.login.presenter.PostSelectionPresenter;
import com.zalterix.cloud.post.callback.UserPostCallback;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class PostSelectionActivity extends BaseActivity implements UserPostCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_en_layout;
    }


    private RecyclerView recyclerView;
    private Button sureButton;
    private StateView stateView;

    /**
     * -1 until a row is tapped; otherwise it indexes the list held by the adapter.
     */
    int selectedPosition = -1;

    PostAdapter adapter;

    @Override
    protected void initView() {
        setTitleBar("请选择岗位", true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        sureButton = (Button) findViewById(R.id.sureButton);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = new PostSelectionPresenter(this);
        // Loading starts as soon as the adapter and presenter exist, because the callbacks below
        // write into both.
        presenter.loadPostList();
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(PostSelectionItemClickListener.create(this));
        sureButton.setOnClickListener(PostSelectionClickListener.create(this));
    }

    PostSelectionPresenter presenter;

    @Override
    public void showPostList(List<PostBean> list) {
        // Any list received hides the state view, an empty one included.
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.setItems(list);
    }

    @Override
    public void showPositionStatus(String message, int status) {
        // status goes to StateView.setState unchanged, the same call used with STATE_HIDDEN in
        // showPostList.
        stateView.setState(status);
        stateView.setMessage(message);
    }

    @Override
    public void showPositionInfo(MulPostionInfoBean bean) {
        // An open MainActivity is closed first so the one opened at the end starts under the new
        // post's user.
        YxtApp.getInstance().finishActivityByClass(MainActivity.class);
        UserBean userBean = UserStore.getCurrentUser();
        // Copies the identity fields from the response, including the token, onto the current user
        // object, then saves it with updateUser so later requests run as the chosen post.
        userBean.setUsercode(bean.getUsercode());
        userBean.setAvatar(bean.getAvatar());
        userBean.setLusercode(bean.getLusercode());
        userBean.setLusername(bean.getLusername());
        userBean.setPostion(bean.getPostion());
        // 更改token
        userBean.setToken(bean.getToken());
        userBean.setUsername(bean.getUsername());
        userBean.setLuseruid(bean.getLuseruid());
        userBean.setUseruid(bean.getUseruid());
        // Store name and id go to plain preferences, separate from the user record.
        SpUtils.putString("sp_storename", bean.getStorename());
        SpUtils.putLong("sp_storeid", bean.getStoreuid());
        UserStore.updateUser(userBean);
        // Local check data and exam results are deleted so none of them carry over into the new
        // post's session.
        CheckDataRepository.deleteAllCheckData();
        ExamResultRepository.deleteAllExamResults();
        // finishAll runs before openActivity, so the newly opened MainActivity is not among the
        // screens being closed.
        YxtApp.getInstance().finishAll();
        openActivity(MainActivity.class);
        finish();
    }



    @Override
    public void showPositionMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    static void onSureClick(PostSelectionActivity activity, View v) {
        if (activity.selectedPosition == -1) {
            Toast.makeText(activity, "请选择岗位", Toast.LENGTH_SHORT).show();
        } else {
            // The row is cast to PostBean, and its useruid, not its position, is what identifies
            // the post to the presenter.
            PostBean postBean = (PostBean) activity.adapter.getItems().get(activity.selectedPosition);
            activity.presenter.selectPost(postBean.getUseruid(), ScreenUtils.getDeviceId(activity));
        }
    }

    static void onPostItemClick(PostSelectionActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        activity.adapter.setSelectedPosition(activity.selectedPosition);
    }
}
