/*
 * Grid dialog for picking a group to assign to, or swap with, a work item. The constructor stores
 * the groups, the chosen work item, all work items, the exchange flag and a request code.
 * onCreateView fills a four-column grid from loadGroups, and setUiBeforeShow sets the title, shows
 * or hides the clear buttons by mode, and wires the clicks. Choosing a group, clearing, or
 * clearing the shift is reported through GroupSelectListener. The cell after the groups starts the
 * group list activity for a result. Each button and cell click closes the dialog.
 */
package com.zalterix.cloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.employee.group.MemberGroupListActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.GroupChipAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.List;

public class ChooseGroupDialog extends BaseDialog<ChooseGroupDialog> {

    private TextView titleView;
    private RecyclerView recyclerView;
    private Button
            clearButton,
            clearShiftButton,
            cancelButton;

    /**
     * The lists and work item are kept by reference and read when the view is built. groups and
     * workitem are always read there, while items is read only when the work item has no group.
     */
    public ChooseGroupDialog(Context context, List<GroupListBean> groups, WorkitemsBean workitem, List<WorkitemsBean> items, boolean exchange, int request) {
        super(context);
        this.groups = groups;
        this.workitem = workitem;
        this.workitems = items;
        this.exchangeMode = exchange;
        this.requestCode = request;
    }

    private List<GroupListBean> groups;
    WorkitemsBean workitem;
    List<WorkitemsBean> workitems;
    private boolean exchangeMode;
    /**
     * Request code handed to startActivityForResult when the extra grid cell opens the group list.
     */
    int requestCode;
    GroupChipAdapter adapter;

    @Override
    public View onCreateView() {
        widthScale(0.6f);
        heightScale(0.85f);
        // Touching outside is ignored, so the user must leave through a button or a grid cell.
        setCanceledOnTouchOutside(false);

        View view = View.inflate(mContext, R.layout.dialog_choose_group_layout, null);
        titleView = (TextView) view.findViewById(R.id.titleTextView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        clearButton = (Button) view.findViewById(R.id.clearButton);
        clearShiftButton = (Button) view.findViewById(R.id.clearShiftButton);
        cancelButton = (Button) view.findViewById(R.id.cancelButton);

        // Four group chips per row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        adapter = new GroupChipAdapter(mContext);
        // Filtering runs once, here at view creation, and not again in setUiBeforeShow.
        adapter.setItems(loadGroups());
        recyclerView.setAdapter(adapter);

        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp2px(5)));
        return view;
    }

    /**
     * A group uid of 0 marks a work item without a group. In that case, every group already used
     * by any work item is dropped. For example, with items in groups 3 and 5, groups 3, 5 and 7
     * leave only 7. An empty item list keeps all groups, because allMatch is true on an empty
     * stream. Otherwise only the work item's own group is removed, so every other group stays
     * selectable.
     */
    private List<GroupListBean> loadGroups(){
        if (workitem.getGroupuid() == 0){
            return (List<GroupListBean>) Stream.of(groups)
                    .filter(new Predicate() {
                        @Override
                        public boolean test(Object o) {
                            final GroupListBean groupListBean = (GroupListBean) o;
                            return Stream.of(workitems)
                                    .allMatch(new Predicate() {
                                        @Override
                                        public boolean test(Object item) {
                                            // A group passes only if its uid differs from every
                                            // work item's uid.
                                            return groupListBean.getGroupuid() != ((WorkitemsBean) item).getGroupuid();
                                        }
                                    });
                        }
                    })
                    .collect(Collectors.toList());
        }else {
            return (List<GroupListBean>) Stream.of(groups)
                    .filter(new Predicate() {
                        @Override
                        public boolean test(Object o) {
                            GroupListBean groupEntity = (GroupListBean) o;
                            // Removes just the group the work item already belongs to.
                            return groupEntity.getGroupuid() != workitem.getGroupuid();
                        }
                    })
                    .collect(Collectors.toList());
        }
    }

    @Override
    public void setUiBeforeShow() {
        titleView.setText(exchangeMode ? "选择调换的分组" : "选择分配的分组");
        // In exchange mode the two clear buttons become INVISIBLE rather than GONE, so they still
        // keep their space in the layout.
        clearButton.setVisibility(exchangeMode ? View.INVISIBLE : View.VISIBLE);
        clearShiftButton.setVisibility(exchangeMode ? View.INVISIBLE : View.VISIBLE);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener calls are null-checked here and in the other handlers. The dialog
                // closes whether or not one is set.
                if (listener != null){
                    listener.onClear();
                }
                dismiss();
            }
        });

        clearShiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClearShift();
                }
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position equal to the item count is the cell after the last group. For
                // example, with 3 groups, position 3 opens the group list instead of selecting.
                if (position == adapter.getItems().size()){  //分组之后的一项：打开分组列表
                    Intent intent = new Intent();
                    // mContext is cast to Activity to start the group list for a result, so the
                    // dialog must be created with an Activity context.
                    intent.setClass(mContext, MemberGroupListActivity.class);
                    ((Activity)mContext).startActivityForResult(intent, requestCode);
                }else {
                    if (listener != null){
                        // Items come back untyped from the adapter and are cast. A null entry is
                        // skipped silently.
                        GroupListBean groupListBean = (GroupListBean) adapter.getItems().get(position);
                        if (groupListBean != null){
                            listener.onGroupSelected(groupListBean);
                        }
                    }
                }
                // Reached for every cell, so the dialog also closes when the group list activity
                // is launched.
                dismiss();
            }
        });

    }

    GroupSelectListener listener;
    /**
     * onClear and onClearShift come from the two clear buttons, which are hidden in exchange mode.
     * onGroupSelected comes from a group cell.
     */
    public interface GroupSelectListener{
        void onClear();
        void onGroupSelected(GroupListBean group);
        void onClearShift();
    }

    public void setListener(GroupSelectListener listener){
        this.listener = listener;
    }

}
