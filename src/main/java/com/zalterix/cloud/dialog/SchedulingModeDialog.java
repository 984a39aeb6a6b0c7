/*
 * Lists two fixed scheduling modes and reports the position of the row the user taps. onCreateView
 * fills a private ModeAdapter with the two labels. setUiBeforeShow makes a tap pass that index to
 * the listener and then close the dialog. Without a listener a tap does nothing and the dialog
 * stays open.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 排班模式选择
 */
public class SchedulingModeDialog extends BaseDialog<SchedulingModeDialog> {

    /**
     * Built in onCreateView, which must run before setUiBeforeShow attaches its tap listener.
     */
    private ModeAdapter adapter;
    ModeSelectListener listener;

    public SchedulingModeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View view = View.inflate(mContext, R.layout.dialog_recyclerview_layout, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ModeAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The order of these labels fixes the reported position: 0 for the first, 1 for the
        // second.
        List<String> strings = new ArrayList<>();
        strings.add("自动排班");
        strings.add("按上月自动排班");
        adapter.setItems(strings);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The dismiss call is inside this check, so without a listener a tap neither
                // reports nor closes.
                if (listener != null) {
                    listener.onModeSelected(position);
                    dismiss();
                }
            }
        });
    }

    public void setListener(ModeSelectListener listener) {
        this.listener = listener;
    }

    public interface ModeSelectListener {
        void onModeSelected(int position);
    }

    /**
     * Binds each label string to nameTextView in item_text_layout.
     */
    private class ModeAdapter extends BaseRecyclerAdapter<String> {


        public ModeAdapter(Context context) {
            super(context);
        }

        @Override
        public void convert(BaseViewHolder viewHolder, List<String> items, int position) {
            viewHolder.setText2(R.id.nameTextView, items.get(position));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_text_layout;
        }
    }
}
