/*
 * Dialog listing the PeakExceptionBean entries passed in, in a vertical list under a notice label,
 * with a close image. Tapping an entry goes through PeakItemListener, which hands that entry to
 * the optional callback and dismisses the dialog. The close image only dismisses it. It inflates
 * the same layout as PunchCardTimeDialog.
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
import com.zalterix.cloud.attendance.scheduling.adapter.PeakExceptionAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.List;

public class PeakExceptionDialog extends BaseDialog<PeakExceptionDialog> {

    private ImageView closeImageView;
    private TextView noticeTextView;
    private RecyclerView recyclerView;

    private PeakExceptionAdapter adapter;
    /**
     * Package-private so PeakItemListener can read the tapped entry by position. It is also the
     * list given to the adapter, so positions must line up with what the adapter shows.
     */
    List<PeakExceptionBean> peakExceptions;
    PeakExceptionCallback callback;

    public PeakExceptionDialog(Context context, List<PeakExceptionBean> peakExceptions) {
        super(context);
        this.peakExceptions = peakExceptions;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        heightScale(0.55f);
        View inflate = View.inflate(mContext, R.layout.dialog_punch_time_layout, null);
        closeImageView = (ImageView) inflate.findViewById(R.id.closeImage);
        noticeTextView = (TextView) inflate.findViewById(R.id.noticeTextView);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        // A LinearLayoutManager scrolls vertically by default, unlike the horizontal lists in
        // ChangeShiftDialog.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PeakExceptionAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setItems(peakExceptions);
        inflate.setBackgroundDrawable(DrawableUtils.roundRectDrawable(Color.parseColor("#F5F5F5"), dp2px(5f)));
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        noticeTextView.setText("选择补班时间");
        closeImageView.setOnClickListener(PeakCloseListener.create(this));
        // Listeners are attached here, after onCreateView has built the adapter and found the
        // close image.
        adapter.setOnItemClickListener(PeakItemListener.create(this));
    }

    /**
     * 选中事件
     */
    public interface PeakExceptionCallback {
        /**
         * Receives the tapped entry; the dialog is dismissed right after.
         */
        void onSelected(PeakExceptionBean info);
    }

    public void setCallback(PeakExceptionCallback callback) {
        this.callback = callback;
    }
}
