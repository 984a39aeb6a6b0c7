/*
 * Shows a fixed list of four roles and, when one is tapped, asks ExpRolePresenter for an account
 * of that role using the mobile number passed in the intent. initView fills the list and creates
 * the presenter, and initData then attaches the item click listener. The presenter reports back
 * through the PostLoadCallback methods. A reply with at least one item finishes the open screens,
 * clears the stored store selection and current user, records the mobile and an experience flag,
 * then hands the parsed user to CommonUtils.switchToEnterprise.
 */
package com.zalterix.cloud.activity.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.ui.user.choice.RoleAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.bean.user.RoleInfoBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.login.presenter.ExpRolePresenter;
import com.zalterix.cloud.post.callback.PostLoadCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

public class ChoiceRoleActivity extends BaseActivity implements PostLoadCallback {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private RoleAdapter adapter;
    private List<RoleInfoBean> roles;
    private StateView stateView;

    /**
     * Intent extra key: ExperienceLoginActivity puts the mobile under this constant and initView
     * reads it back, so both sides must use it.
     */
    public static final String EXTRA_MOBILE = "extras.Mobile";

    /**
     * Built in initView with this activity as its PostLoadCallback, so fetchRole results arrive in
     * onPostLoaded or onPostFailed.
     */
    ExpRolePresenter presenter;

    /**
     * Read from the intent in initView, sent with every fetchRole call and saved to preferences
     * after a successful reply.
     */
    String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("请选择角色体验", true);
        // Requires the starting intent to carry a bundle, since getExtras() returns null when
        // there is none.
        mobile = getIntent().getExtras().getString(EXTRA_MOBILE);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        // The list is built locally and never loaded from the network, so the state view stays
        // hidden.
        stateView.setState(StateView.STATE_HIDDEN);
        /**① 设置不能下拉**/
        refreshLayout.setEnabled(false);
        /**② 设置没有加载更多**/
        recyclerView.setHasLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoleAdapter(this);
        recyclerView.setAdapter(adapter);
        roles = new ArrayList<>();
        // roles must be filled before setItems so the adapter receives all four entries at once.
        initRoles();//添加数据
        adapter.setItems(roles);
        presenter=new ExpRolePresenter(this);
    }

    @Override
    protected void initData() {
        /**③ item点击事件**/
        adapter.setOnItemClickListener(ChoiceRoleItemClickListener.create(this));

    }

    /**
     * 初始化数据
     */
    private void initRoles() {
        // The order of these four entries matters: onRoleItemClick maps list positions 0 to 3 onto
        // role types 4, 3, 2 and 1.
        RoleInfoBean role1 = new RoleInfoBean(R.drawable.icon_head_glc, "我是管理层", getString(R.string.role_glc_desc_label));
        RoleInfoBean role2 = new RoleInfoBean(R.drawable.icon_head_jl, "我是经理", getString(R.string.role_jl_desc_label));
        RoleInfoBean role3 = new RoleInfoBean(R.drawable.icon_head_dz, "我是店长", getString(R.string.role_dz_desc_label));
        RoleInfoBean role4 = new RoleInfoBean(R.drawable.icon_head_dy, "我是店员", getString(R.string.role_dy_desc_label));
        roles.add(role1);
        roles.add(role2);
        roles.add(role3);
        roles.add(role4);
    }

    /**
     * 加载某条数据成功
     *
     * @param json 返回的结果
     */
    @Override
    public void onPostLoaded(String json) {
        dismissLoading();
        // Only a non-empty items list counts as success; a missing or empty list falls through to
        // the retry toast.
        LoginUserBean user = JsonUtils.parseObject(json, LoginUserBean.class);
        if (user.getItems() != null && user.getItems().size() > 0) {
            // Closes these specific screens first, and finishAll below closes whatever remains
            // before the enterprise switch starts.
            YxtApp.getInstance().finishActivityByClass(LoginActivity.class);
            YxtApp.getInstance().finishActivityByClass(ExperienceLoginActivity.class);
            YxtApp.getInstance().finishActivityByClass(MainActivity.class);
            // Resets the stored store selection to id -1 and an empty name, so nothing from the
            // previous session carries over.
            SpUtils.putLong("sp_storeid", -1L);
            SpUtils.putString("sp_storename", "");
            UserBean loginUser = UserStore.getCurrentUser();
            // A stored user is deleted only when one exists and its uid is positive.
            if (loginUser != null && loginUser.getUseruid() > 0) {
                UserStore.deleteUser(loginUser);
            }
            YxtApp.getInstance().finishAll();
            // ExperienceLoginActivity reads this number on its next start and, when the field
            // still matches it, skips the code and name steps.
            SpUtils.putString("sp_experience_mobile", mobile);
            SpUtils.putBoolean("sp_isexperience", true);
            CommonUtils.switchToEnterprise(this, user, 0, true);
        } else {
            Toast.makeText(this, "获取数据失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 加载某条数据失败
     */
    @Override
    public void onPostFailed(String msg) {
        // Dismisses the loading dialog that onRoleItemClick opened.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the tapped position to the role type sent to the server, in reverse of the list order:
     * 0 gives 4, 1 gives 3, 2 gives 2, and 3 or any other position gives 1. For example, tapping
     * the third row (position 2) sends roleType 2. It opens a loading dialog that either callback
     * dismisses.
     */
    static void onRoleItemClick(ChoiceRoleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // 列表位置对应的角色类型
        int roleType;
        switch (position) {
            case 0:
                roleType = 4;
                break;
            case 1:
                roleType = 3;
                break;
            case 2:
                roleType = 2;
                break;
            default:
                roleType = 1;
                break;
        }
        activity.showLoading("获取信息...");
        activity.presenter.fetchRole(activity.mobile, roleType);
    }
}
