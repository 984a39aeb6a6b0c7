/*
 * Dialog for swapping staff between shifts. It lists the work item's users as the people to swap
 * out, the other groups from the given list, and the users of one selected group as the people to
 * swap in. Item clicks reach the static handlers here through small listener classes, which toggle
 * each UserBean's checked flag in place and refresh the summary labels. On confirm, the checked
 * users on both sides become ChangeStaffBean lists that are passed to the callback.
 * setUiBeforeShow uses views and adapters that only onCreateView creates, so it must run after it.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.ChangeShiftGroupAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.ChangeShiftUserAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.ChangeStaffBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeShiftDialog extends BaseDialog<ChangeShiftDialog> {

    /**
     * Its users are the swap sources. Its groupuid keeps its own group out of the group list, and
     * its wuid and groupuid go into each source record.
     */
    WorkitemsBean workitem;
    /**
     * All groups passed in; only those whose groupuid differs from the work item's are shown.
     */
    private List<WorkitemsBean> groups;
    /**
     * Package-private like the other unmarked fields, so the helper classes in this package can
     * reach them.
     */
    ChangeShiftUserAdapter changedStaffAdapter;
    ChangeShiftUserAdapter clerkAdapter;
    ChangeShiftGroupAdapter groupAdapter;

    private TextView groupNameTextView;
    TextView staffTextView;
    private RecyclerView changedRecyclerView;
    TextView shifterTextView;
    private RecyclerView clerkRecyclerView;
    private RecyclerView groupRecyclerView;
    private Button cancelButton;
    private Button sureButton;

    /**
     * Receives the source and target lists on confirm; while null, confirm still validates and
     * builds the lists but reports nothing.
     */
    OnShiftsSelectedListener callback;
    /**
     * Index into groupAdapter's filtered items, not into groups. It starts at 0 to match the clerk
     * list that onCreateView fills from the first shown group.
     */
    int selectedGroupIndex = 0;

    public ChangeShiftDialog(Context context, WorkitemsBean workitem, List<WorkitemsBean> groups) {
        super(context);
        this.workitem = workitem;
        this.groups = groups;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_change_shift_layout, null);
        groupNameTextView = (TextView) inflate.findViewById(R.id.groupNameTextView);
        staffTextView = (TextView) inflate.findViewById(R.id.staffTextView);
        changedRecyclerView = (RecyclerView) inflate.findViewById(R.id.changedRecyclerView);

        shifterTextView = (TextView) inflate.findViewById(R.id.shifterTextView);
        groupRecyclerView = (RecyclerView) inflate.findViewById(R.id.groupRecyclerView);
        clerkRecyclerView = (RecyclerView) inflate.findViewById(R.id.clerkRecyclerView);

        cancelButton = (Button) inflate.findViewById(R.id.cancelButton);
        sureButton = (Button) inflate.findViewById(R.id.sureButton);

        // Each RecyclerView needs its own LayoutManager instance; all three scroll horizontally.
        LinearLayoutManager chLayoutManager = new LinearLayoutManager(mContext);
        LinearLayoutManager grLayoutManager = new LinearLayoutManager(mContext);
        LinearLayoutManager clLayoutManager = new LinearLayoutManager(mContext);

        chLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        clLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        changedRecyclerView.setLayoutManager(chLayoutManager);
        groupRecyclerView.setLayoutManager(grLayoutManager);
        clerkRecyclerView.setLayoutManager(clLayoutManager);

        changedStaffAdapter = new ChangeShiftUserAdapter(mContext);
        groupAdapter = new ChangeShiftGroupAdapter(mContext);
        clerkAdapter = new ChangeShiftUserAdapter(mContext);

        // The shown groups leave out the work item's own group, so every group index used later
        // refers to this filtered list.
        groupAdapter.setItems(getOtherGroups());

        // With exactly one user, that user is pre-checked so the label already names them. With
        // zero or several users, the label shows only its prefix, whatever flags the users already
        // carry.
        List<WorkitemsBean.UserBean> users = workitem.getUsers();
        if (users.size() == 1) {
            WorkitemsBean.UserBean user = users.get(0);
            user.setChecked(true);
            users.set(0, user);
            staffTextView.setText("被换班人员：" + joinUsernames(filterChecked(users)));
        } else {
            staffTextView.setText("被换班人员：");
        }

        changedStaffAdapter.setItems(users);
        changedRecyclerView.setAdapter(changedStaffAdapter);
        groupRecyclerView.setAdapter(groupAdapter);
        clerkRecyclerView.setAdapter(clerkAdapter);

        // With no other groups, the clerk list stays empty.
        if (!groupAdapter.getItems().isEmpty()) {
            clerkAdapter.setItems(groupAdapter.getItems().get(0).getUsers());
        }

        inflate.setBackgroundDrawable(DrawableUtils.roundRectDrawable(Color.parseColor("#F5F5F5"), dp2px(5f)));
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        // Title built from the work item's group name and its start and end times joined by a
        // dash.
        groupNameTextView.setText("已选择分组"+workitem.getGroupname()+"("+workitem.getStarttime()+"-"+workitem.getEndtime()+")");
        shifterTextView.setText("请选择换班人员：");

        // Each listener wraps this dialog, so clicks come back to the static handlers below.
        cancelButton.setOnClickListener(ChangeShiftCloseListener.create(this));

        groupAdapter.setOnItemClickListener(ChangeShiftGroupListener.create(this));

        changedStaffAdapter.setOnItemClickListener(ChangeShiftUserListener.create(this));

        clerkAdapter.setOnItemClickListener(ChangeShiftClerkListener.create(this));

        sureButton.setOnClickListener(ChangeShiftSureListener.create(this));

    }

    // 切换分组；已选组仍有选中人员时不允许切换
    static void onGroupItemClick(ChangeShiftDialog dialog, View view, RecyclerView.ViewHolder viewHolder, int i) {

        // Clicking the current group again skips the check. Otherwise the previously selected
        // group's users are scanned. For example, if group 0 has one checked user, tapping group 2
        // shows a toast and group 0 stays selected.
        if (dialog.selectedGroupIndex != i) {
            List<WorkitemsBean.UserBean> selected = dialog.filterChecked(dialog.groupAdapter.getItems().get(dialog.selectedGroupIndex).getUsers());
            if (selected.size() > 0) {
                Toast.makeText(dialog.mContext, "请先取消已选组的人员", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // On success the clerk list is replaced by the new group's users. Their checked flags live
        // on the beans, so they reappear when the user switches back.
        WorkitemsBean item = dialog.groupAdapter.getItems().get(i);
        if (item != null) {
            dialog.selectedGroupIndex = i;
            dialog.clerkAdapter.setItems(item.getUsers());
            dialog.groupAdapter.setSelectedPosition(i);
        }
    }

    /**
     * Toggles the tapped source user and rebuilds the label from every checked source; for
     * example, checked users A and C give the prefix followed by "A,C".
     */
    static void onChangedStaffItemClick(ChangeShiftDialog dialog, View view, RecyclerView.ViewHolder viewHolder, int i) {
        WorkitemsBean.UserBean bean = dialog.changedStaffAdapter.getItems().get(i);
        if (bean.isChecked()) {
            bean.setChecked(false);
        } else {
            bean.setChecked(true);
        }

        // notifyDataSetChanged redraws every row so the toggled flag shows.
        dialog.changedStaffAdapter.getItems().set(i, bean);
        dialog.changedStaffAdapter.notifyDataSetChanged();
        dialog.staffTextView.setText("被换班人员：" + dialog.joinUsernames(dialog.filterChecked(dialog.changedStaffAdapter.getItems())));
    }

    /**
     * Same toggle as for sources, applied to the selected group's users. These flags are what
     * onGroupItemClick checks before it allows a switch.
     */
    static void onClerkItemClick(ChangeShiftDialog dialog, View view, RecyclerView.ViewHolder viewHolder, int i) {
        WorkitemsBean.UserBean bean = dialog.clerkAdapter.getItems().get(i);
        if (bean.isChecked()) {
            bean.setChecked(false);
        } else {
            bean.setChecked(true);
        }
        dialog.clerkAdapter.getItems().set(i, bean);
        dialog.clerkAdapter.notifyDataSetChanged();
        dialog.shifterTextView.setText("请选择换班人员：" + dialog.joinUsernames(dialog.filterChecked(dialog.clerkAdapter.getItems())));
    }

    /**
     * Checks run in order: at least one source, at least one target, then equal counts. Each
     * failure shows a toast and returns with the dialog still open; for example, 2 sources and 1
     * target stop at the count check.
     */
    static void onSureClick(ChangeShiftDialog dialog, View view) {
        List<WorkitemsBean.UserBean> sources = dialog.filterChecked(dialog.changedStaffAdapter.getItems());
        List<WorkitemsBean.UserBean> targets = dialog.filterChecked(dialog.clerkAdapter.getItems());
        if ((sources == null) || (sources.size() < 1)) {
            Toast.makeText(dialog.mContext, "请选择被换班人员", Toast.LENGTH_SHORT).show();
            return;
        }

        if ((targets == null) || (targets.size() < 1)) {
            Toast.makeText(dialog.mContext, "请选择换班人员", Toast.LENGTH_SHORT).show();
            return;
        }

        if (sources.size() != targets.size()) {
            Toast.makeText(dialog.mContext, "选择的换班人员人数不一致！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Targets take wuid and groupuid from the selected group, sources from the work item. Both
        // lists keep the adapters' order, so the i-th source pairs with the i-th target only by
        // position.
        WorkitemsBean targetGroup = dialog.groupAdapter.getItems().get(dialog.selectedGroupIndex);
        List<ChangeStaffBean> realSources = new ArrayList<>();
        List<ChangeStaffBean> realTargets = new ArrayList<>();
        Stream.of(sources).forEach(SourceStaffCollector.create(dialog, realSources));
        Stream.of(targets).forEach(TargetStaffCollector.create(targetGroup, realTargets));

        // This method does not dismiss the dialog.
        if (dialog.callback != null) {
            dialog.callback.onSelected(realSources, realTargets);
        }
    }

    /**
     * 选择的处理
     */
    public interface OnShiftsSelectedListener {
        /**
         * changes holds the source records and clerks holds the target records; when called from
         * onSureClick, both lists have the same size.
         */
        void onSelected(List<ChangeStaffBean> changes, List<ChangeStaffBean> clerks);
    }

    public void setCallback(OnShiftsSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Filters groups with ChangeShiftGroupFilter into a new list.
     */
    private List<WorkitemsBean> getOtherGroups() {
        return (List<WorkitemsBean>) Stream.of(groups)
                .filter(ChangeShiftGroupFilter.create(this))
                .collect(Collectors.toList());
    }

    /**
     * Returns a new list of only the checked users, in their original order; an empty input gives
     * an empty list.
     */
    private List<WorkitemsBean.UserBean> filterChecked(List<WorkitemsBean.UserBean> users) {
        return (List<WorkitemsBean.UserBean>) Stream.of(users)
                .filter(CheckedUserFilter.getInstance())
                .collect(Collectors.toList());
    }

    /**
     * Joins usernames with commas and no trailing separator, so [A, B, C] gives "A,B,C"; an empty
     * list gives an empty string.
     */
    private String joinUsernames(List<WorkitemsBean.UserBean> users) {
        String joinUser = "";

        if (users.size() < 1) {
            return joinUser;
        }

        StringBuilder joinStaff = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            WorkitemsBean.UserBean fuser = users.get(i);
            if (i == (users.size() - 1)) {
                joinStaff.append(fuser.getUsername());
            } else {
                joinStaff.append(fuser.getUsername());
                joinStaff.append(",");
            }
        }
        joinUser = joinStaff.toString();

        return joinUser;
    }

}
