/*
 * Shows the scoring view of a store check as a RecyclerView with one row per subject, where each
 * row is a non-scrolling expandable list backed by CheckItemAdapter3. Each row also has a sticky
 * header with the subject name and a score line built from CheckDataRepository for the current
 * plan and store. The header reads "(earned/possible  未评项：n)", where earned sums every item's
 * score, possible sums the top score of the items CheckItemFilter keeps, and n counts items in
 * state 0. A header with a blank subject name is hidden.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.NoScollExpandableListView;
import com.zalterix.cloud.widget.sticky.StickyHeaderAdapter;

import java.util.List;

public class CheckContentAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    /**
     * Values for expandState; any other value makes bindItem leave the groups as they are.
     */
    public static final int STATE_EXPANDED = 1;
    public static final int STATE_COLLAPSED = 2;

    private Context context;
    private List<CheckContentBean> contents;
    private LayoutInflater inflater;
    private long planId;
    private long storeId;
    /**
     * Applied to every row on bind; setExpandState changes it and rebinds all rows.
     */
    private int expandState = STATE_EXPANDED;//1--全部展开；2--全部收起
    private boolean editable = false;

    @Override
    public void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeader((StickyHeaderHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return createStickyHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CheckItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CheckContentAdapter(Context context, List<CheckContentBean> contents, long planId, long storeId) {
        this.context = context;
        this.contents = contents;
        this.planId = planId;
        this.storeId = storeId;
        this.inflater = LayoutInflater.from(context);
    }

    public List<CheckContentBean> getContents() {
        return contents;
    }

    public CheckItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_check_item_layout, parent, false);
        return new CheckItemHolder(view);
    }

    public void bindItem(CheckItemHolder holder, int position) {
        CheckContentBean bean = contents.get(position);
        // A new child adapter is built on every bind, and a blank subject name is passed in as a
        // flag.
        CheckItemAdapter3 adapter = new CheckItemAdapter3(context, position, bean.getChildren(), StringUtils2.isBlank(bean.getSubjectname()),
                planId, storeId);
        // The nested list is kept unfocusable.
        holder.listView.setFocusable(false);
        holder.listView.setAdapter(adapter);

        if (expandState == STATE_EXPANDED) {
            // Expands or collapses group indices from 0 up to the child count, so the whole
            // subject is shown or hidden together.
            for (int i = 0; i < bean.getChildren().size(); i++) {
                holder.listView.expandGroup(i);
            }
        } else if (expandState == STATE_COLLAPSED) {
            for (int i = 0; i < bean.getChildren().size(); i++) {
                holder.listView.collapseGroup(i);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Each row uses its position as its header id, so every subject gets its own sticky
        // header.
        return position;
    }

    public StickyHeaderHolder createStickyHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_sticky_layout, parent, false);
        return new StickyHeaderHolder(view);
    }

    public void bindHeader(StickyHeaderHolder holder, int position) {
        CheckContentBean bean = contents.get(position);
        // A subject without a name shows no header, but its items are still listed.
        if (StringUtils2.isBlank(bean.getSubjectname())) {
            holder.itemLayout.setVisibility(View.GONE);
        } else {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.nameView.setText(bean.getSubjectname());
            StringBuffer buffer = new StringBuffer();
            // For example, earned 12, possible 20 and 3 unrated items give "(12/20  未评项：3)".
            buffer.append("(")
                    .append(sumScore(bean.getSbjuid()))
                    .append("/")
                    .append(calculateScore(bean.getSbjuid()))
                    .append("  未评项：").append(CheckDataRepository.countCheckItemsByParentAndState(bean.getSbjuid(), planId, storeId, 0))
                    .append(")");
            holder.scoreView.setText(buffer.toString());
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class StickyHeaderHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView scoreView;
        private LinearLayout itemLayout;

        public StickyHeaderHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.checkNameTextView);
            scoreView = (TextView) itemView.findViewById(R.id.checkScoreTextView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
        }
    }

    public class CheckItemHolder extends RecyclerView.ViewHolder {
        public NoScollExpandableListView listView;

        public CheckItemHolder(View itemView) {
            super(itemView);
            listView = (NoScollExpandableListView) itemView.findViewById(R.id.checkListView);
        }
    }

    /**
     * Switches every row to all-expanded or all-collapsed by rebinding the whole list.
     */
    public void setExpandState(int expandState) {
        this.expandState = expandState;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 计算总分
     *
     * @param sbjuid 当前父项目内容编号
     * @return 总分
     */
    private int calculateScore(long sbjuid) {
        int total = 0;
        // Only the items kept by CheckItemFilter count toward the possible total, while sumScore
        // adds up all items.
        List<CheckItemBean> selectItems = Stream.of(CheckDataRepository.getCheckItemsByParentAndStore(sbjuid, planId, storeId))
                .filter(CheckItemFilter.getInstance()).collect(Collectors.toList());
        if (selectItems != null && selectItems.size() > 0) {
            for (int i = 0; i < selectItems.size(); i++) {
                CheckItemBean item = selectItems.get(i);
                // The top score is the last '|'-separated value of ptvalue: "0|5|10" and "0|3"
                // give 10 + 3 = 13. A non-numeric last part makes parseInt throw
                // NumberFormatException.
                String[] scores = item.getPtvalue().split("\\|");
                total += Integer.parseInt(scores[scores.length - 1]);
            }
        }
        return total;
    }

    /**
     * 是否计入总分：未评项，或已评且有问题描述或得满分的项
     */
    static boolean isCountedItem(CheckItemBean item) {
        // Because && binds tighter than ||, this reads state 0, or state 1 together with a problem
        // text or full marks. For example, with ptvalue "0|5|10" a state-1 item with score 10 and
        // no problem is counted, but one with score 5 is not.
        return item.getState() == 0 || item.getState() == 1
                && (!StringUtils2.isBlank(item.getProblem()) || item.getScore()
                == Integer.parseInt(item.getPtvalue().split("\\|")[item.getPtvalue().split("\\|").length - 1]));
    }

    /**
     * 计算得分
     *
     * @param sbjuid 当前父项目内容编号
     * @return 得分
     */
    private int sumScore(long sbjuid) {
        int total = 0;
        // Adds the scores of all items under the subject, whatever their state; an empty or null
        // list gives 0.
        List<CheckItemBean> items = CheckDataRepository.getCheckItemsByParentAndStore(sbjuid, planId, storeId);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                total += items.get(i).getScore();
            }
        }
        return total;
    }
}
