/*
 * Lays out evaluation groups in a RecyclerView with sticky headers. Each row holds a
 * NoScrollListView filled by a fresh EvaluationChildAdapter for that group's items, and each
 * header shows the group name with its earned and maximum points. All rows are ChildListHolder,
 * and headers come through the StickyHeaderAdapter methods. Header totals are computed on each
 * bind from the same item beans that the child adapters write scores into.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;
import com.zalterix.cloud.bean.employee.UserEvalutionBean;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.sticky.StickyHeaderAdapter;

import java.util.List;

public class EvaluationGroupAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    private List<UserEvalutionBean> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The cast holds because onCreateViewHolder returns a ChildListHolder whatever the viewType
     * is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChildHolder((ChildListHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    public EvaluationGroupAdapter(Context context, List<UserEvalutionBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public List<UserEvalutionBean> getItems() {
        return items;
    }

    public ChildListHolder createChildHolder(ViewGroup parent, int viewType) {
        View itemLayout = inflater.inflate(R.layout.item_check_layout, parent, false);
        return new ChildListHolder(itemLayout);
    }

    public void bindChildHolder(ChildListHolder childHolder, int position) {
        UserEvalutionBean bean = items.get(position);
        // A new child adapter is built on every bind, so a recycled row never keeps the items of
        // the group it showed before.
        EvaluationChildAdapter currentAdapter = new EvaluationChildAdapter(context, bean.getList(), position);
        // Made unfocusable so the nested list does not take focus.
        childHolder.listView.setFocusable(false);
        childHolder.listView.setAdapter(currentAdapter);
    }

    /**
     * Using the position as the sticky id gives every group its own header.
     */
    @Override
    public long getStickyId(int position) {
        return position;
    }

    @Override
    public void bindStickyHeader(RecyclerView.ViewHolder holder, int position) {
        bindHeader((StickyHeaderHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createStickyHeader(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    public StickyHeaderHolder createHeaderHolder(ViewGroup parent) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.item_check_sticky_layout, parent, false);
        return new StickyHeaderHolder(itemLayout);
    }

    public void bindHeader(StickyHeaderHolder holder, int position) {
        UserEvalutionBean bean = items.get(position);
        holder.nameView.setText(bean.getClassname());
        // Example: items with ptvalue "2|4|6" and "1|3" that were scored 4 and 3 show "(7/9)".
        holder.scoreView.setText("(" + getTotalScore(position) + "/" + getTotalPtValue(position) + ")");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ChildListHolder extends RecyclerView.ViewHolder {
        private NoScrollListView listView;

        public ChildListHolder(View itemView) {
            super(itemView);
            listView = (NoScrollListView) itemView.findViewById(R.id.checkListView);
        }
    }

    public class StickyHeaderHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView scoreView;

        public StickyHeaderHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.checkNameTextView);
            scoreView = (TextView) itemView.findViewById(R.id.checkScoreTextView);
        }
    }

    /**
     * Sums the last segment of each item's ptvalue, taking it as that item's maximum. A null or
     * empty item list gives 0, and a non-numeric segment throws NumberFormatException.
     */
    private int getTotalPtValue(int position) {
        int ptValue = 0;
        List<EvalutionItemBean> listItem = items.get(position).getList();
        if (listItem != null && listItem.size() > 0) {
            for (int i = 0; i < listItem.size(); i++) {
                String ptArrays[] = listItem.get(i).getPtvalue().split("\\|");
                ptValue += Integer.parseInt(ptArrays[ptArrays.length - 1]);
            }
        }
        return ptValue;
    }

    /**
     * Sums the stored score of each item, and a null or empty list gives 0.
     */
    private int getTotalScore(int position) {
        int totalScore = 0;
        List<EvalutionItemBean> listItem = items.get(position).getList();
        if (listItem != null && listItem.size() > 0) {
            for (int i = 0; i < listItem.size(); i++) {
                totalScore += listItem.get(i).getScore();
            }
        }
        return totalScore;
    }
}
