/*
 * Dialog listing the PunchCardTimeBean entries passed in, in a vertical list with a close image.
 * It inflates the same layout as PeakExceptionDialog. The static onCloseClick dismisses the
 * dialog. onTimeItemClick reports the tapped entry to the optional callback without dismissing.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.punch.PunchCardTimeAdapter;
import com.zalterix.cloud.bean.attendance.punch.PunchCardTimeBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.List;

public class PunchCardTimeDialog extends BaseDialog<PunchCardTimeDialog> {

    private ImageView closeImageView;
    private RecyclerView recyclerView;

    private PunchCardTimeAdapter adapter;

    /**
     * Package-private so the static handlers can read entries by adapter position.
     */
    List<PunchCardTimeBean> punchCardTimes;
    PunchCardTimeCallback callback;

    public PunchCardTimeDialog(Context context, List<PunchCardTimeBean> times) {
        super(context);
        punchCardTimes = times;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        heightScale(0.55f);

        View inflate = View.inflate(mContext, R.layout.dialog_punch_time_layout, null);

        closeImageView = (ImageView) inflate.findViewById(R.id.closeImage);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);

        // The default LinearLayoutManager orientation gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PunchCardTimeAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setItems(punchCardTimes);

        inflate.setBackgroundDrawable(DrawableUtils.roundRectDrawable(Color.parseColor("#F5F5F5"),dp2px(5f)));
        return inflate;
    }

    /**
     * Static and given the dialog, so a listener holding the dialog can route close clicks here;
     * the view is not used.
     */
    static void onCloseClick(PunchCardTimeDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void setUiBeforeShow() {

        // Both listeners wrap this dialog; onCreateView must have set closeImageView and adapter
        // first.
        closeImageView.setOnClickListener(ViewClickListener.create(this));
        adapter.setOnItemClickListener(RecyclerItemClickListener.create(this));

    }

    /**
     * Does not dismiss; with no callback set, the tap has no effect and the dialog stays open.
     */
    static void onTimeItemClick(PunchCardTimeDialog dialog, View view, RecyclerView.ViewHolder viewHolder, int i) {
        if (dialog.callback != null) {
            dialog.callback.onSelected(dialog.punchCardTimes.get(i));
        }
    }

    /**
     * 选中事件
     */
    public interface PunchCardTimeCallback {
        void onSelected(PunchCardTimeBean time);
    }

    public void setCallback(PunchCardTimeCallback callback) {
        this.callback = callback;
    }

}
