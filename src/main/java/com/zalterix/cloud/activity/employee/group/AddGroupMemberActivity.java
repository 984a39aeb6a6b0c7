/*
 * Screen for adding members to an existing group. It reads the group from the intent, loads that
 * group's store clerks through ClerkListPresenter and pre-marks clerks who are already members. On
 * confirm it sends every selected clerk to UpdateWorkGroupApi.modifyGroup. The field
 * selectedPositions indexes into clerks; markSelectedClerks fills it and toggleClerk flips
 * entries, keeping each clerk's select flag in step. The group callbacks finish: refresh returns
 * RESULT_OK and closes, while showResult only shows the message and dismisses the loading dialog.
 */
package com.zalterix.cloud.activity.employee.group;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.evaluation.move.ClerkSelectAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.callback.staff.ClerkListView;
import com.zalterix.cloud.callback.staff.group.GroupActionView;
import com.zalterix.cloud.employee.presenter.ClerkListPresenter;
import com.zalterix.cloud.workgroup.api.UpdateWorkGroupApi;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AddGroupMemberActivity extends BaseActivity implements ClerkListView, GroupActionView {

    private TextView groupNameView;
    private RecyclerView recyclerView;

    ClerkSelectAdapter adapter;
    ClerkListPresenter presenter;
    UpdateWorkGroupApi groupPresenter;

    /**
     * Indexes into clerks; also holds the positions of existing members, marked when the list
     * loads.
     */
    HashSet<Integer> selectedPositions = new HashSet<>();
    GroupListBean group;
    /**
     * Replaced in showClerks by the list that markSelectedClerks has flagged.
     */
    List<ClerkBean> clerks = new ArrayList<>();
    public static final String EXTRAS_GROUP = "extras.Group";
    private StateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_member_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("添加分组成员", true);
        groupNameView = (TextView) findView(R.id.groupNameTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClerkSelectAdapter(this);
        recyclerView.setAdapter(adapter);

        // The group extra must be present: its name, store id and users are read without null
        // checks.
        group = (GroupListBean) getIntent().getExtras().getSerializable(EXTRAS_GROUP);
        groupNameView.setText(group.getGroupname());
        presenter = new ClerkListPresenter(this, this);
        groupPresenter = new UpdateWorkGroupApi(this, this);
        // The clerk load starts here; the StateView retry button repeats the same call.
        presenter.loadClerks(group.getStoreuid());
    }

    @Override
    protected void initData() {
        // The action only supplies the title-bar text; its view's clicks go to confirmAdd.
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
        }).setOnClickListener(AddMemberClickListener.create(this));

        adapter.setOnItemClickListener(MemberSelectCallback.create(this));

        stateView.setOnRetryListener(view -> presenter.loadClerks(group.getStoreuid()));
    }

    /**
     * Builds one {"useruid": id} object per selected position and sends them with the group's uid
     * and an empty name. Because existing members start out selected, the array holds old and new
     * members together: a member at position 0 plus a tap on position 2 gives two objects.
     */
    static void confirmAdd(AddGroupMemberActivity activity, View v) {
        // With nothing selected, nothing is sent; this also happens when the user deselects all
        // existing members.
        if (activity.selectedPositions.size() > 0) {
            List<Long> selectedIds = new ArrayList<>();
            for (Integer position : activity.selectedPositions) {
                selectedIds.add(activity.clerks.get(position).getUseruid());
            }

            JSONArray useruidStr = new JSONArray();
            for (long useruid : selectedIds) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("useruid", useruid);
                useruidStr.add(jsonObject);
            }

            activity.showLoading("添加中...");
            activity.groupPresenter.modifyGroup(activity.group.getGroupuid(), "", useruidStr);
        } else {
            Toast.makeText(activity, "请选择成员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips both the set entry and the clerk's select flag, then redraws the whole list so the
     * checkmark matches.
     */
    static void toggleClerk(AddGroupMemberActivity activity, int position) {
        if (activity.selectedPositions.contains(position)) {
            // Set has only remove(Object), so the int is boxed and the value is removed, not an
            // index.
            activity.selectedPositions.remove(position);
            activity.clerks.get(position).setSelect(false);
        } else {
            activity.selectedPositions.add(position);
            activity.clerks.get(position).setSelect(true);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        dismissLoading();
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showResult(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showClerks(List<ClerkBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        // The incoming list is flagged in place and then kept as clerks.
        clerks = markSelectedClerks(list);
        adapter.addAll(clerks);
    }

    @Override
    public void showClerkListError(String errorMsg, int code) {
        // The error code is passed straight to the StateView as its state.
        stateView.setState(code);
        stateView.setMessage(errorMsg);
    }

    /**
     * Compares every clerk with every current group user by useruid. Matches get their position
     * recorded and their flag set: with users [5] and clerk ids [3, 5, 8], position 1 is added and
     * clerk 5 is flagged.
     */
    private List<ClerkBean> markSelectedClerks(List<ClerkBean> clerks) {
        List<GroupListBean.UsersBean> users = group.getUsers();
        for (int i = 0; i < clerks.size(); i++) {
            ClerkBean clerkBean = clerks.get(i);
            for (int j = 0; j < users.size(); j++) {
                GroupListBean.UsersBean usersBean = users.get(j);
                if (clerkBean.getUseruid() == usersBean.getUseruid()) {
                    selectedPositions.add(i);
                    clerkBean.setSelect(true);
                    clerks.set(i, clerkBean);
                }
            }
        }
        return clerks;
    }

}
