/*
 * Shows the given clerks as a vertical list in a dialog that reuses the punch-time layout with its
 * own prompt text. Tapping a row passes that clerk to ClerkSelectCallback and closes the dialog,
 * and the close icon only closes it. The list is bound in onCreateView, and setUiBeforeShow sets
 * the text and click handlers.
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
import com.zalterix.cloud.attendance.scheduling.adapter.ClerkAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.List;

public class ClerkDialog extends BaseDialog<ClerkDialog> {
    private ImageView closeImage;
    private TextView noticeView;
    private RecyclerView recyclerView;

    private ClerkAdapter adapter;
    List<ClerkBean> clerks;

    public ClerkDialog(Context context, List<ClerkBean> clerks) {
        super(context);
        // Stored by reference. The same list feeds the adapter and is indexed by click position,
        // so a position only matches the tapped row while this list still matches what the adapter
        // shows.
        this.clerks = clerks;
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
        adapter = new ClerkAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Items are supplied after the adapter is attached to the RecyclerView.
        adapter.setItems(clerks);

        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp2px(5)));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Overrides the notice text that comes with the shared layout.
        noticeView.setText("选择借调人员");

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
                    // The clerk is read from the constructor's list, not from the adapter. For
                    // example, a tap at position 2 sends clerks.get(2).
                    listener.onClerkSelected(clerks.get(position));
                }
                // The dialog closes even when no callback is registered.
                dismiss();
            }
        });

    }

    ClerkSelectCallback listener;
    public interface ClerkSelectCallback{
        void onClerkSelected(ClerkBean clerkBean);
    }
    public void setListener(ClerkSelectCallback listener){
        this.listener = listener;
    }
}
