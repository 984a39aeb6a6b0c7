/*
 * Group management screen for the current store. It loads the group list through WorkGroupApi and,
 * after that, the store's clerks through ClerkListPresenter. It shows the groups in one list and,
 * in a second list, the clerks who belong to no group. Group rows can rename (request 0), add
 * members (1) or delete a group, and members can be moved through dialogs; the add button opens
 * AddGroupActivity (2) with the ungrouped clerks. Successful results and operations fetch the
 * group list again, which reloads the clerks. Leaving through onGroupAction or Back returns the
 * adapter's groups as the "groupList" extra.
 */
package com.zalterix.cloud.activity.employee.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.evaluation.move.ClerkMemberAdapter;
import com.zalterix.cloud.evaluation.move.GroupListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.dialog.MoveMemberDialog;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.callback.staff.ClerkListView;
import com.zalterix.cloud.callback.staff.group.GroupActionView;
import com.zalterix.cloud.callback.staff.group.GroupListView;
import com.zalterix.cloud.employee.presenter.ClerkListPresenter;
import com.zalterix.cloud.workgroup.api.UpdateWorkGroupApi;
import com.zalterix.cloud.workgroup.api.WorkGroupApi;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberGroupListActivity extends BaseActivity implements ClerkListView,
        GroupListView, GroupActionView {

    private RecyclerView groupRecyclerView;
    private RecyclerView clerkRecyclerView;
    private StateView stateView;
    GroupListAdapter groupAdapter;

    private List<String> menuItems;
    WorkGroupApi groupListPresenter;
    private ClerkMemberAdapter clerkAdapter;
    private ClerkListPresenter groupPresenter;
    UpdateWorkGroupApi groupOperatePresenter;

    /**
     * Replaced on each showGroups and shared with groupAdapter; selectedIndex and the clerk filter
     * both read it.
     */
    List<GroupListBean> groups = new ArrayList<>();
    private List<ClerkBean> clerks = new ArrayList<>();
    /**
     * Row of the group being renamed or deleted. It is set before the rename screen or delete
     * dialog opens, then read by onActivityResult case 0 and by hideLoading.
     */
    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_group_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("分组", true);
        stateView = (StateView) findView(R.id.stateView);
        groupRecyclerView = (RecyclerView) findView(R.id.recyclerView);
        clerkRecyclerView = (RecyclerView) findView(R.id.clerkRecyclerView);

        groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        clerkRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        groupAdapter = new GroupListAdapter(this);
        clerkAdapter = new ClerkMemberAdapter(this);

        groupRecyclerView.setAdapter(groupAdapter);
        clerkRecyclerView.setAdapter(clerkAdapter);

        menuItems = new ArrayList<>();
        menuItems.add("修改分组名称");
        menuItems.add("新增人员");
        menuItems.add("删除分组");

        groupListPresenter = new WorkGroupApi(this, this);
        groupPresenter = new ClerkListPresenter(this, this);
        groupOperatePresenter = new UpdateWorkGroupApi(this, this);
        // The first group load; its callbacks chain on to the clerk load.
        groupListPresenter.getGroupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.NavMenuAction(R.drawable.icon_btn_add) {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // clerks is the filtered list, so a new group is offered only clerks who are in no
                // group.
                bundle.putSerializable(AddGroupActivity.EXTRAS_CLERK_LIST, (Serializable) clerks);
                openActivityForResultWithBundle(AddGroupActivity.class, bundle, 2);
            }
        });

        titleBar.setLeftClickListener(GroupActionClickListener.create(this));

        groupAdapter.setActionListener(new GroupListAdapter.GroupActionListener() {
            @Override
            public void onRenameGroup(long groupId, String name, int position) {
                selectedIndex = position;
                Bundle bundle = new Bundle();
                bundle.putString(ModifyGroupNameActivity.EXTRAS_GROUP_NAME, name);
                bundle.putLong(ModifyGroupNameActivity.EXTRAS_GROUP_ID, groupId);
                openActivityForResultWithBundle(ModifyGroupNameActivity.class, bundle, 0);
            }

            @Override
            public void onAddMember(GroupListBean group) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(AddGroupMemberActivity.EXTRAS_GROUP, group);
                openActivityForResultWithBundle(AddGroupMemberActivity.class, bundle, 1);
            }

            @Override
            public void onDeleteGroup(long groupuid, int position) {
                selectedIndex = position;
                showDeleteDialog(groupuid);
            }

            @Override
            public void onMemberMove(GroupListBean.UsersBean info, List<GroupListBean> groupList, long groupuid) {
                // The member's current group is filtered out, so the dialog lists only the other
                // groups.
                showMoveGroupDialog(info.getUseruid(), filterGroups(groupList, groupuid), groupuid);
            }
        });

        clerkAdapter.setListener(ClerkMoveCallback.create(this));
        stateView.setOnRetryListener(GroupRefreshClickListener.create(this));
    }

    /**
     * Returns the adapter's current groups to the caller and closes, the same as the Back key in
     * onKeyDown.
     */
    static void onGroupAction(MemberGroupListActivity activity, View view) {
        Intent intent = new Intent();
        intent.putExtra("groupList", (Serializable) activity.groupAdapter.getItems());
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * A clerk in this list belongs to no group, so every loaded group is offered as a target.
     */
    static void onClerkMove(MemberGroupListActivity activity, ClerkBean clerk) {
        activity.showMoveClerkDialog(clerk.getUseruid(), activity.groups);
    }

    static void refreshGroups(MemberGroupListActivity activity, View view) {
        activity.groupListPresenter.getGroupList();
    }

    private void showDeleteDialog(long groupid) {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setContent("你确定要删除分组！");
        promptDialog.setTitle("提示");
        promptDialog.setOnPromptConfirmListener(GroupConfirmCallback.create(this, promptDialog, groupid));
        promptDialog.show();
    }

    /**
     * The dialog is dismissed before the loading dialog appears; hideLoading then drops
     * groups[selectedIndex] locally.
     */
    static void deleteGroup(MemberGroupListActivity activity, PromptDialog promptDialog, long groupid) {
        promptDialog.dismiss();
        activity.showLoading("正在删除...");
        activity.groupListPresenter.deleteGroup(groupid);
    }

    /**
     * 移动分组
     */
    private void showMoveGroupDialog(long useruid, List<GroupListBean> sourceList, final long currentGroupId) {
        MoveMemberDialog moveMemberDialog = new MoveMemberDialog(this);
        moveMemberDialog.setTitle("移动到他组");
        moveMemberDialog.setItems(sourceList);
        moveMemberDialog.setOnMemberSelectedListener(GroupMoveUserCallback.create(this, moveMemberDialog, currentGroupId, useruid));
        moveMemberDialog.show();
    }

    /**
     * Sends the member's source group, user id and target group uid to the group-list api.
     */
    static void moveGroupMembers(MemberGroupListActivity activity, MoveMemberDialog moveMemberDialog, long currentGroupId,
            long useruid, GroupListBean target) {
        moveMemberDialog.dismiss();
        activity.showLoading("正在操作...");
        activity.groupListPresenter.moveGroupUser(currentGroupId, useruid, target.getGroupuid());
    }

    /**
     * 移动到其他分组
     */
    private void showMoveClerkDialog(long useruid, List<GroupListBean> groupList) {
        MoveMemberDialog moveMemberDialog = new MoveMemberDialog(this);
        moveMemberDialog.setTitle("移动到他组");
        moveMemberDialog.setItems(groupList);
        moveMemberDialog.setOnMemberSelectedListener(GroupMoveClerkCallback.create(this, moveMemberDialog, useruid));
        moveMemberDialog.show();
    }

    /**
     * Sends the target's uid, its unchanged name and a member array. For a target with users [4,
     * 9], moving user 12 gives [{4},{9},{12}].
     */
    static void moveClerks(MemberGroupListActivity activity, MoveMemberDialog moveMemberDialog, long useruid, GroupListBean target) {
        moveMemberDialog.dismiss();
        // the target group's current members plus the moved clerk
        JSONArray jsonArray = new JSONArray();
        com.annimon.stream.Stream.of(target.getUsers()).forEach(UsersAddCallback.create(jsonArray));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("useruid", useruid);
        jsonArray.add(jsonObject);
        activity.groupOperatePresenter.modifyGroup(target.getGroupuid(), target.getGroupname(), jsonArray);
    }

    /**
     * Appends {"useruid": id} for one existing group member.
     */
    static void addUserToArray(JSONArray jsonArray, GroupListBean.UsersBean user) {
        JSONObject userObject = new JSONObject();
        userObject.put("useruid", user.getUseruid());
        jsonArray.add(userObject);
    }

    @Override
    public void showGroups(List<GroupListBean> groups) {
        this.groups = groups;
        groupAdapter.setItems(this.groups);
        // Clerks load only after groups arrive, because filterClerks reads groups to drop clerks
        // who are already grouped.
        groupPresenter.loadClerks(SpUtils.getLong("sp_storeid"));
    }

    @Override
    public void showError(String msg, int state) {
        stateView.setState(state);
        stateView.setMessage(msg);
        // Clerks still load after a group failure, and filtering then uses whatever groups held
        // before.
        groupPresenter.loadClerks(SpUtils.getLong("sp_storeid"));
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        // Removes the row at once for feedback, then fetches the list again; selectedIndex must
        // still point at the deleted row.
        groups.remove(selectedIndex);
        groupAdapter.notifyDataSetChanged();
        groupListPresenter.getGroupList();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshGroupList() {
        groupListPresenter.getGroupList();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void showDeleteResult(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Rename (0) patches the stored group's name in place without a fetch. Add-member
                // (1) shows the loading state and refetches, and create (2) refetches.
                switch (requestCode) {
                    case 0:
                        String name = data.getStringExtra("name");
                        GroupListBean group = groups.get(selectedIndex);
                        group.setGroupname(name);
                        groups.set(selectedIndex, group);
                        groupAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        stateView.setState(StateView.STATE_LOADING);
                        groupListPresenter.getGroupList();
                        break;
                    case 2:
                        groupListPresenter.getGroupList();
                        break;

                }
            }
        }
    }

    /**
     * Keeps the groups that GroupIdFilter accepts for groupId; the raw List cast adapts the
     * collected result to the declared type.
     */
    private List<GroupListBean> filterGroups(List<GroupListBean> groups, long groupId) {
        return (List) com.annimon.stream.Stream.of(groups).filter(GroupIdFilter.create(groupId)).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * True when the group's uid differs: ids [1, 2, 3] with groupId 2 give true for 1 and 3.
     */
    static boolean isGroupMatch(long groupId, GroupListBean group) {
        return group.getGroupuid() != groupId;
    }

    @Override
    public void showClerks(List<ClerkBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        this.clerks = filterClerks(list);
        clerkAdapter.setItems(this.clerks);
    }

    @Override
    public void showClerkListError(String errorMsg, int code) {
        // A clerk-load failure only hides the state view; the clerk list keeps its previous
        // contents.
        stateView.setState(StateView.STATE_HIDDEN);
    }


    // keeps only the clerks that are in none of the loaded groups
    private List<ClerkBean> filterClerks(List<ClerkBean> origin) {
        // Flattens every loaded group's users into minimal ClerkBeans, which are then checked
        // against each clerk.
        List<ClerkBean> groupUsers = new ArrayList<>();
        com.annimon.stream.Stream.of(groups).forEach(GroupUsersCallback.create(groupUsers));
        return (List) com.annimon.stream.Stream.of(origin)
                .filter(ClerkListFilter.create(groupUsers))
                .collect(com.annimon.stream.Collectors.toList());
    }

    static void addGroupUser(List<ClerkBean> groupUsers, GroupListBean group) {
        com.annimon.stream.Stream.of(group.getUsers()).forEach(UserGroupCallback.create(groupUsers));
    }

    /**
     * Only username and useruid are copied; the check against each clerk compares uids alone.
     */
    static void addUser(List<ClerkBean> groupUsers, GroupListBean.UsersBean user) {
        ClerkBean clerkBean = new ClerkBean();
        clerkBean.setUsername(user.getUsername());
        clerkBean.setUseruid(user.getUseruid());
        groupUsers.add(clerkBean);
    }

    /**
     * True when no member of groupUsers satisfies ClerkFilter for this clerk.
     */
    static boolean isClerkInList(List<ClerkBean> groupUsers, ClerkBean clerk) {
        return com.annimon.stream.Stream.of(groupUsers).noneMatch(ClerkFilter.create(clerk));
    }

    /**
     * Compares the two clerks by useruid using ==.
     */
    static boolean isClerkMatch(ClerkBean clerk, ClerkBean member) {
        return clerk.getUseruid() == member.getUseruid();
    }


    /**
     * The add-success toast is followed by a fresh group fetch, which also rebuilds the ungrouped
     * clerk list.
     */
    @Override
    public void refresh() {
        dismissLoading();
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        groupListPresenter.getGroupList();
    }

    @Override
    public void showResult(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the groups the same way onGroupAction does; other keys go straight to
        // super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("groupList", (Serializable)groupAdapter.getItems());
            setResult(RESULT_OK,intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);

    }
}
