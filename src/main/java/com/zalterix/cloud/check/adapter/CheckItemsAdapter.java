/*
 * Shows the check items of a plan and store as a RecyclerView with one row per subject, where each
 * row is an always-expanded expandable list backed by CheckExpandableAdapter. Each row has a
 * sticky header with the subject name and a progress line built from CheckDataRepository. Clicking
 * an item passes its bean to the OnCheckItemClickListener through ChildClickListener, and
 * GroupClickListener consumes group clicks so the groups stay expanded. A header with a blank
 * subject name is hidden.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.NoScollExpandableListView;
import com.zalterix.cloud.widget.sticky.StickyHeaderAdapter;

import java.util.List;

public class CheckItemsAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    private Context context;
    private List<CheckContentBean> contents;
    private LayoutInflater inflater;
    private long planId;
    private long storeId;
    /**
     * Package-private so ChildClickListener can read it at click time; null means clicks are
     * swallowed without effect.
     */
    OnCheckItemClickListener listener;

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
        bindItem((ItemsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CheckItemsAdapter(Context context, List<CheckContentBean> contents, long planId, long storeId) {
        this.context = context;
        this.contents = contents;
        this.planId = planId;
        this.storeId = storeId;
        this.inflater = LayoutInflater.from(context);
    }

    public List<CheckContentBean> getContents() {
        return contents;
    }

    public ItemsViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_check_item_layout, parent, false);
        return new ItemsViewHolder(view);
    }

    public void bindItem(ItemsViewHolder holder, int position) {
        final CheckContentBean bean = contents.get(position);
        // A new child adapter is built on every bind, and a blank subject name is passed in as a
        // flag.
        CheckExpandableAdapter adapter = new CheckExpandableAdapter(context, bean.getChildren(), StringUtils2.isBlank(bean.getSubjectname()),
                planId, storeId);

        holder.listView.setFocusable(false);
        holder.listView.setAdapter(adapter);
        // Expands every group from 0 up to the child count; since group clicks are consumed, none
        // can be collapsed afterwards.
        for (int i = 0; i < bean.getChildren().size(); i++) {
            holder.listView.expandGroup(i);
        }
        // Each bind installs a listener holding this row's bean, so a recycled view reports the
        // items of the subject it now shows.
        holder.listView.setOnChildClickListener(ChildClickListener.create(this, bean));
        holder.listView.setOnGroupClickListener(GroupClickListener.get());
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
        if (StringUtils2.isBlank(bean.getSubjectname())) {
            holder.itemLayout.setVisibility(View.GONE);
        } else {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.titleView.setText(bean.getSubjectname());
            StringBuffer buffer = new StringBuffer();
            // Shows items in state 1 over all items of the subject; for example 4 of 10 gives
            // "(4项/10项)".
            buffer.append("(")
                    .append(CheckDataRepository.countCheckItemsByParentAndState(bean.getSbjuid(), planId, storeId, 1))
                    .append("项/")
                    .append(CheckDataRepository.getCheckItemsByParentAndStore(bean.getSbjuid(), planId, storeId).size())
                    .append("项)");
            holder.scoreView.setText(buffer.toString());
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class StickyHeaderHolder extends RecyclerView.ViewHolder {
        private TextView titleView, scoreView;
        private LinearLayout itemLayout;

        public StickyHeaderHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.checkNameTextView);
            scoreView = (TextView) itemView.findViewById(R.id.checkScoreTextView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
        }
    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder {
        private NoScollExpandableListView listView;

        public ItemsViewHolder(View itemView) {
            super(itemView);
            listView = (NoScollExpandableListView) itemView.findViewById(R.id.checkListView);
        }
    }

    /**
     * Can be called after binding, because the click handlers read the field only when a click
     * happens.
     */
    public void setItemListener(OnCheckItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCheckItemClickListener {
        void onItemClick(CheckItemBean item);
    }
}
