/*
 * Shows recent months in a three-column grid and reports the one the user taps. onCreateView
 * builds the view, marks the month passed to the constructor as selected, and fills the adapter
 * from DateUtils.getRecentMonths for the current date. setUiBeforeShow then wires the close icon
 * and item taps. A tap marks that item, passes its string to the listener if one is set, and
 * closes the dialog.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.MonthAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.Date;

/**
 * 月份选择
 */
public class MonthSelectDialog extends BaseDialog<MonthSelectDialog> {

    // 标题
    private RelativeLayout titleLayout;
    // 提示
    private TextView noticeTextView;
    // 关闭
    private ImageView closeImage;
    // 列表
    private RecyclerView recyclerView;

    /**
     * Created in onCreateView; setUiBeforeShow attaches the tap listener to it, so onCreateView
     * must have run first.
     */
    MonthAdapter adapter;
    /**
     * Null until a setter is called; a tap still closes the dialog without it.
     */
    DateSelectListener listener;
    // 当前已选择的月份
    private String selectedDate = "";

    /**
     * The date is only handed to the adapter as the initial selection in onCreateView.
     */
    public MonthSelectDialog(Context context, String date) {
        super(context);
        this.selectedDate = date;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.dialog_recyclerview_layout, null);
        titleLayout = (RelativeLayout) view.findViewById(R.id.titleLayout);
        noticeTextView = (TextView) view.findViewById(R.id.noticeTextView);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        titleLayout.setVisibility(View.VISIBLE);
        noticeTextView.setText("月份选择");
        // Three columns, so the months fill the grid row by row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        adapter = new MonthAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedMonth(selectedDate);
        // The month list is computed from the current date each time the view is built.
        adapter.setItems(DateUtils.getRecentMonths(new Date()));
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp2px(5f)));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the tapped month from the adapter's own list by position.
                String date = (String) adapter.getItems().get(position);
                // Updates the highlight just before the dialog closes.
                adapter.setSelectedMonth(date);
                if (listener != null) {
                    listener.onDateClick(date);
                }
                // Closes after every tap, whether or not a listener was set.
                dismiss();
            }
        });

    }

    /**
     * setOnMonthSelectedListener and setOnMonthSelectListener both delegate here, so all three
     * replace the same single listener.
     */
    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void setOnMonthSelectedListener(DateSelectListener listener) {
        setListener(listener);
    }

    public void setOnMonthSelectListener(DateSelectListener listener) {
        setListener(listener);
    }

    /**
     * Receives the month string exactly as the adapter stores it.
     */
    public interface DateSelectListener {
        void onDateClick(String date);
    }
}
