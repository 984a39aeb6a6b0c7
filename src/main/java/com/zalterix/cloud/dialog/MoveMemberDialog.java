/*
 * Lets the user pick one group from a list in a dialog and reports the pick to an
 * OnMemberSelectedListener. The caller sets the title, the group list and the listener. createView
 * then builds the list view and adapter, and initView hands items to the adapter and wires the
 * handlers. A row tap stores the position in selectedIndex and passes it to the adapter, and the
 * confirm button looks that position up in items. The package-private adapter, listener, items and
 * selectedIndex are the state these handlers share.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.evaluation.move.GroupChooseAdapter;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class MoveMemberDialog extends BaseDialog<MoveMemberDialog> {

    private TextView noticeTextView;
    private ImageView closeImage;
    private RecyclerView recyclerView;
    private Button cancelButton;
    private Button sureButton;
    private String title;
    GroupChooseAdapter adapter;
    OnMemberSelectedListener listener;
    /**
     * Starts empty so initView can hand the adapter a list even when setItems was never called.
     */
    List<GroupListBean> items = new ArrayList<>();
    /**
     * -1 means no group is chosen yet; the confirm handler does nothing until a row tap sets a
     * real position.
     */
    int selectedIndex = -1;

    public MoveMemberDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        setWidthRatio(0.85f);
        setHeightRatio(0.5f);
        View view = View.inflate(context, R.layout.dialog_move_member_layout, null);
        noticeTextView = view.findViewById(R.id.noticeTextView);
        closeImage = view.findViewById(R.id.closeImage);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        cancelButton = view.findViewById(R.id.cancelButton);
        sureButton = view.findViewById(R.id.sureButton);
        adapter = new GroupChooseAdapter(context);
        recyclerView.setAdapter(adapter);
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#ffffff"), dp(5.0f)));
        return view;
    }

    @Override
    public void initView() {
        noticeTextView.setText(title);
        closeImage.setOnClickListener(MoveMemberCloseListener.create(this));
        cancelButton.setOnClickListener(MoveMemberCancelListener.create(this));
        adapter.setItems(items);
        adapter.setOnItemClickListener(MoveMemberItemClickListener.create(this));
        sureButton.setOnClickListener(MoveMemberSureListener.create(this));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only stores the reference; the list reaches the adapter in initView, so call this before
     * initView runs.
     */
    public void setItems(List<GroupListBean> items) {
        this.items = items;
    }

    public interface OnMemberSelectedListener {
        void onSelected(GroupListBean group);
    }

    public void setOnMemberSelectedListener(OnMemberSelectedListener listener) {
        this.listener = listener;
    }
}
