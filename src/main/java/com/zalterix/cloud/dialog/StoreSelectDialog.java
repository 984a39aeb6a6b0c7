/*
 * Presents a list of attendance stores and reports the one the user taps. The store list and the
 * OnStoreSelectedListener come in through the constructor, so, unlike the other dialogs here,
 * createView already fills the adapter. initView only wires the close image and the row tap
 * handler. A row tap calls the listener and dismisses; the close image just dismisses.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.punch.StoreAdapter;
import com.zalterix.cloud.bean.attendance.punch.AttendanceStoreBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.List;

/**
 * Describe:门店选择弹窗
 **/

public class StoreSelectDialog extends BaseDialog<StoreSelectDialog> {

    private RelativeLayout titleLayout;
    private ImageView closeImage;
    private TextView noticeTextView;
    private RecyclerView recyclerView;
    /**
     * Package-private so StoreItemClickListener can read the tapped store from its items.
     */
    StoreAdapter adapter;
    private List<AttendanceStoreBean> stores;
    /**
     * Invoked by StoreItemClickListener with the chosen store; it is never called when the dialog
     * is only closed.
     */
    OnStoreSelectedListener listener;

    public StoreSelectDialog(Context context, List<AttendanceStoreBean> stores, OnStoreSelectedListener listener) {
        super(context);
        this.stores = stores;
        this.listener = listener;
    }

    @Override
    public View createView() {
        setWidthRatio(0.85f);
        setHeightRatio(0.55f);
        View view = View.inflate(context, R.layout.dialog_recyclerview_layout, null);
        titleLayout = view.findViewById(R.id.titleLayout);
        closeImage = view.findViewById(R.id.closeImage);
        noticeTextView = view.findViewById(R.id.noticeTextView);
        recyclerView = view.findViewById(R.id.recyclerView);
        titleLayout.setVisibility(View.VISIBLE);
        noticeTextView.setText("选择打卡门店");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StoreAdapter(context);
        recyclerView.setAdapter(adapter);
        // Items are set once, at creation; the list passed to the constructor is what the adapter
        // shows.
        adapter.setItems(stores);
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp(5.0f)));
        return view;
    }

    @Override
    public void initView() {
        closeImage.setOnClickListener(StoreCloseListener.create(this));
        adapter.setOnItemClickListener(StoreItemClickListener.create(this));
    }

    public interface OnStoreSelectedListener {
        void onStoreSelected(AttendanceStoreBean store);
    }
}
