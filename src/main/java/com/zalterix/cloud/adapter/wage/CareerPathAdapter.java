/*
 * Fills a RecyclerView with career milestones that alternate sides: even positions use the
 * right-hand layout and odd positions the left-hand one. Each row shows a reformatted date and a
 * milestone label chosen by the item's type, both built by buildTexts.
 */
package com.zalterix.cloud.adapter.wage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.wage.CareerPathBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

/**
 * 职业路径适配器
 */
public class CareerPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType picks between them by whether the position is even or odd.
     */
    private static final int TYPE_LEFT = 1;
    private static final int TYPE_RIGHT = 2;

    private Context context;
    private List<CareerPathBean.ItemsBean> items;

    public CareerPathAdapter(Context context, List<CareerPathBean.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Any view type other than TYPE_RIGHT gets the left layout.
        if (TYPE_RIGHT == viewType) {
            final View right = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_grow_right_layout, parent, false);
            viewHolder = new RightHolder(right);
        } else {
            final View left = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_grow_left_layout, parent, false);
            viewHolder = new LeftHolder(left);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CareerPathBean.ItemsBean bean = items.get(position);

        // Switches on the holder's own view type, which matches the cast to RightHolder or
        // LeftHolder made in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_LEFT:
                LeftHolder leftHolder = (LeftHolder) holder;
                // buildTexts runs twice per bind, once for each array element, so the date is
                // converted twice.
                leftHolder.timeView.setText(buildTexts(bean)[0]);
                leftHolder.contentView.setText(buildTexts(bean)[1]);
                break;
            case TYPE_RIGHT:
                RightHolder rightHolder = (RightHolder) holder;
                rightHolder.timeView.setText(buildTexts(bean)[0]);
                rightHolder.contentView.setText(buildTexts(bean)[1]);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is TYPE_RIGHT, position 1 is TYPE_LEFT, position 2 is TYPE_RIGHT again, and
        // so on.
        return (position % 2 == 0) ? TYPE_RIGHT : TYPE_LEFT;
    }

    public class RightHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private TextView contentView;
        private View container;

        public RightHolder(View itemView) {
            super(itemView);

            timeView = (TextView) itemView.findViewById(R.id.rightTimeTextView);
            contentView = (TextView) itemView.findViewById(R.id.rightContentTextView);
            container = itemView.findViewById(R.id.rightTimeTextView);
        }
    }

    public class LeftHolder extends RecyclerView.ViewHolder {


        private TextView timeView;
        private TextView contentView;

        public LeftHolder(View itemView) {
            super(itemView);

            timeView = (TextView) itemView.findViewById(R.id.leftTimeTextView);
            contentView = (TextView) itemView.findViewById(R.id.leftContentTextView);
        }
    }

    /**
     * Returns a two-element array. Element 0 is the use time turned from "yyyy-MM-dd" into
     * "yyyy/MM/dd". Element 1 is a milestone label for types -1 and 1 to 7: registration, first
     * login, clock-in, training, exam, full-score exam, schedule and inspection. Any other type,
     * including 0, leaves element 1 null.
     */
    private String[] buildTexts(CareerPathBean.ItemsBean bean) {

        final String[] texts = new String[2];
        final String time = bean.getUsetime();
        texts[0] = DateUtils.convertDateFormat(time, "yyyy-MM-dd", "yyyy/MM/dd");

        if (bean.getType() == -1) {
            texts[1] = "注册营训通";
        } else if (bean.getType() == 1) {
            texts[1] = "第一次登录";
        } else if (bean.getType() == 2) {
            texts[1] = "第一次打卡";
        } else if (bean.getType() == 3) {
            texts[1] = "第一次参加培训";
        } else if (bean.getType() == 4) {
            texts[1] = "第一次考试 ";
        } else if (bean.getType() == 5) {
            texts[1] = "第一次考试得100分 ";
        } else if (bean.getType() == 6) {
            texts[1] = "第一次排班 ";
        } else if (bean.getType() == 7) {
            texts[1] = "第一次巡检 ";
        }

        return texts;
    }
}
