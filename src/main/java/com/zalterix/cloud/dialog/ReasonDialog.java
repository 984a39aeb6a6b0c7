/*
 * Dialog listing ResonBean entries in a RecyclerView, with a notice text and a close image.
 * bindData sets the notice from setReason, builds a ReasonAdapter, fills it with the constructor's
 * list and attaches ReasonItemClickListener. That listener passes a tapped bean to the
 * ReasonSelectListener. A selection does not dismiss the dialog here; closing is left to the
 * listener or the close image.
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
import com.zalterix.cloud.bean.bill.ResonBean;
import com.zalterix.cloud.bill.adapter.ReasonAdapter;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.List;

public class ReasonDialog extends BaseDialog<ReasonDialog> {

    private List<ResonBean> reasons;
    private RecyclerView recyclerView;
    private ImageView closeImage;
    private TextView noticeText;
    /**
     * Read by ReasonItemClickListener when an item is tapped; while it is null, taps report
     * nothing.
     */
    ReasonSelectListener listener;
    /**
     * Copied into noticeText once, in bindData, so setReason must be called before binding to
     * show.
     */
    private String reason;

    public ReasonDialog(Context context, List<ResonBean> reasons) {
        super(context);
        this.reasons = reasons;
    }

    @Override
    public View createView() {
        setWidthRatio(0.85f);
        setHeightRatio(0.6f);
        View view = View.inflate(context, R.layout.dialog_complants_reson_layout, null);
        noticeText = (TextView) view.findViewById(R.id.noticeTextView);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // LinearLayoutManager with the default settings lays the reasons out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#ffffff"), dp(5)));
        return view;
    }

    @Override
    public void bindData() {
        noticeText.setText(reason);
        closeImage.setOnClickListener(ReasonCloseListener.create(this));
        ReasonAdapter adapter = new ReasonAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.addAll(reasons);
        // The click listener gets the adapter itself, so it can look up the bean by the tapped
        // position.
        adapter.setOnItemClickListener(ReasonItemClickListener.create(this,adapter));
    }

    public interface ReasonSelectListener {
        void onReasonSelected(ResonBean bean);
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
