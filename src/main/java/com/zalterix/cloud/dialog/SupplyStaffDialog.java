/*
 * Dialog that lists candidate staff for a make-up shift in a vertical list. It uses the same
 * punch-time layout and adapter wiring pattern as the clerk picker. A tapped row is handed to
 * SupplyStaffSelectCallback before the dialog closes, and the close icon simply closes it. The
 * views and adapter are set up in onCreateView, and the prompt and click handling are set in
 * setUiBeforeShow.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.SupplyStaffAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.List;

public class SupplyStaffDialog extends BaseDialog<SupplyStaffDialog> {
    private ImageView closeImage;
    private TextView noticeView;
    private RecyclerView recyclerView;

    private SupplyStaffAdapter adapter;
    List<SupplyStaffBean> staffs;

    public SupplyStaffDialog(Context context, List<SupplyStaffBean> staffs) {
        super(context);
        // Kept by reference and used twice, as adapter content and as the lookup on click.
        // Position N therefore yields staffs.get(N) only if the list is unchanged in between.
        this.staffs = staffs;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        heightScale(0.55f);
        View view = View.inflate(mContext, R.layout.dialog_punch_time_layout, null);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);
        noticeView = (TextView) view.findViewById(R.id.noticeTextView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SupplyStaffAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The list is handed over once, when the view is created.
        adapter.setItems(staffs);

        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp2px(5)));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Replaces the shared layout's notice text with this dialog's prompt.
        noticeView.setText("选择补班人员");

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null){
                    // The staff entry is fetched from the stored list using the clicked adapter
                    // position.
                    listener.onStaffSelected(staffs.get(position));
                }
                // The dialog closes after the callback, or right away if no callback was set.
                dismiss();
            }
        });

    }

    SupplyStaffSelectCallback listener;
    public interface SupplyStaffSelectCallback{
        void onStaffSelected(SupplyStaffBean staffBean);
    }
    public void setListener(SupplyStaffSelectCallback listener){
        this.listener = listener;
    }

}
