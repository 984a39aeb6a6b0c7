/*
 * Shows a modal grid of staff for choosing who takes group leave, and hands the list back through
 * OnUsersSelectedListener. The constructor keeps the caller's list, onCreateView builds the grid
 * and pre-checks resting users, and setUiBeforeShow then labels and wires the buttons. Selection
 * is held as the checked flag on each UserBean, not in the adapter, so toggling, clearing and
 * confirming all work on those flags. Call setCallback before the confirm button is tapped,
 * because a null listener makes that tap do nothing.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleLeaveUserAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.List;

public class GroupLeaveDialog extends BaseDialog<GroupLeaveDialog> {

    private TextView titleView;
    private RecyclerView recyclerView;
    private Button clearButton, clearShiftButton, cancelButton;
    /**
     * Null until setCallback is called; the confirm handler checks for null before using it.
     */
    OnUsersSelectedListener callback;
    public interface OnUsersSelectedListener{
        void onUsersSelected(List<WorkitemsBean.UserBean> selected);
    }
    /**
     * The caller's own list; markRestUsers and the clear handler change the checked flags of its
     * beans in place.
     */
    List<WorkitemsBean.UserBean> users;
    ScheduleLeaveUserAdapter adapter;
    public GroupLeaveDialog(Context context, List<WorkitemsBean.UserBean> users) {
        super(context);
        this.users = users;
    }

    @Override
    public View onCreateView() {
        widthScale(0.55f);
        heightScale(0.55f);
        setCanceledOnTouchOutside(false);
        View v = View.inflate(this.mContext, R.layout.dialog_choose_group_layout,null);
        titleView = v.findViewById(R.id.titleTextView);
        recyclerView = v.findViewById(R.id.recyclerView);
        clearButton = v.findViewById(R.id.clearButton);
        clearShiftButton = v.findViewById(R.id.clearShiftButton);
        cancelButton = v.findViewById(R.id.cancelButton);
        // Four is passed as the grid's span count.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        adapter = new ScheduleLeaveUserAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Resting users are checked before the first bind, so the grid opens showing the current
        // leave.
        adapter.setItems(markRestUsers());
        v.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"),
                dp2px(5)));
        return v;
    }

    @Override
    public void setUiBeforeShow() {
        // The labels do not follow the field names: clearButton reads "cancel" and cancelButton
        // reads "confirm".
        titleView.setText("请选择分组休假人员");
        clearButton.setText("取消");
        clearShiftButton.setText("清除休假");
        cancelButton.setText("确认");

        // Closes without calling the listener, so nothing is reported.
        clearButton.setOnClickListener(v -> dismiss());
        // Unchecks entries of users at each index the adapter holds and redraws; the dialog stays
        // open.
        clearShiftButton.setOnClickListener(v -> {
            List<WorkitemsBean.UserBean> items = adapter.getItems();
            if (items != null && items.size() >= 0){
                for (int i = 0;i < items.size();i++){
                    WorkitemsBean.UserBean u = users.get(i);
                    u.setChecked(false);
                    users.set(i, u);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Passes the adapter's full list, checked and unchecked alike, so the receiver must filter
        // on isChecked.
        cancelButton.setOnClickListener(v -> {
            if (callback != null){
                callback.onUsersSelected(adapter.getItems());
            }
        });

        // A tap flips the tapped user's flag and redraws the whole grid.
        adapter.setOnItemClickListener((clickView, vh, pos) -> {
            WorkitemsBean.UserBean u = adapter.getItems().get(pos);
            if (u.isChecked()){
                u.setChecked(false);
            }else {
                u.setChecked(true);
            }
            adapter.getItems().set(pos, u);
            adapter.notifyDataSetChanged();
        });
    }


    public void setCallback(OnUsersSelectedListener callback){
        this.callback = callback;
    }

    /**
     * 将休假人员标为选中
     */
    private List<WorkitemsBean.UserBean> markRestUsers(){
        // Only users whose isrest is 1 are set to checked; any other user keeps the flag it
        // already had. The same list object is returned and becomes the adapter's items.
        for (int i = 0; i < users.size();i++){
            WorkitemsBean.UserBean user = users.get(i);
            if (user.getIsrest() ==1){
                user.setChecked(true);
                users.set(i, user);
            }
        }
        return users;
    }
}
