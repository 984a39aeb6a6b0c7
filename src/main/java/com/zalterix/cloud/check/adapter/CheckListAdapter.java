/*
 * Shows a list of CheckBean subjects in a RecyclerView, one row per check. Each row holds an
 * expandable list filled by a CheckItemAdapter2 built from that check's items. Each row also gets
 * its own sticky header, because the header id is the row position. The header shows the subject
 * name with the score and points total of that subject's stored check items for the plan and store
 * given at construction. The RecyclerView and StickyHeaderAdapter callbacks only cast the holder
 * and forward to the typed create and bind methods.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckBean;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.NoScollExpandableListView;
import com.zalterix.cloud.widget.sticky.StickyHeaderAdapter;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<CheckBean> checks;
    /**
     * storeUid and planId narrow the repository queries behind the header score, and they stay
     * fixed for the adapter's life.
     */
    private long storeUid;
    private long planId;

    public CheckListAdapter(Context context, List<CheckBean> checks,long planId,long storeUid) {
        this.context = context;
        this.checks = checks;
        this.planId=planId;
        this.storeUid=storeUid;
        inflater = LayoutInflater.from(context);
    }

    public List<CheckBean> getChecks() {
        return checks;
    }

    public CheckItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_check_item_layout, parent, false);
        return new CheckItemHolder(view);
    }

    /**
     * A new CheckItemAdapter2 is built on every bind, taking the row position along with the
     * check's item list.
     */
    public void bindItemHolder(CheckItemHolder holder, int position) {
        CheckBean check = checks.get(position);
        CheckItemAdapter2 adapter = new CheckItemAdapter2(context, check.getList(), position);
        holder.checkListView.setFocusable(false);
        holder.checkListView.setAdapter(adapter);
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the position gives every row a distinct header id, so each check gets its own
        // sticky header.
        return position;
    }

    public StickyHeaderHolder createStickyHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_sticky_layout, parent, false);
        return new StickyHeaderHolder(view);
    }

    public void bindStickyHeader(StickyHeaderHolder holder, int position) {
        CheckBean check = checks.get(position);
        holder.nameView.setText(check.getSubjectname());
        // The score text reads like "(7/10)": the subject's summed scores over its summed point
        // values. Each sum runs its own repository query on every header bind.
        holder.scoreView.setText("(" + sumScores(check.getSbjuid()) + "/" + sumPtValues(check.getSbjuid()) + ")");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((CheckItemHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder createStickyHeader(ViewGroup viewGroup) {
        return createStickyHeaderHolder(viewGroup);
    }

    @Override
    public void bindStickyHeader(RecyclerView.ViewHolder viewHolder, int i) {
        bindStickyHeader((StickyHeaderHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    /**
     * Sums the last "|"-separated segment of each item's ptvalue, so "0|5|10" adds 10. A null or
     * empty list gives 0, and a last segment that isn't an integer throws NumberFormatException.
     */
    private int sumPtValues(long sbjUid) {
        int total=0;
        //查询选项中指定专题总分
        List<CheckItemBean> checkList=CheckDataRepository.getCheckItemsBySbjAndStore(sbjUid,planId,storeUid);
        if (checkList!=null && checkList.size()>0) {
            for (int i=0;i<checkList.size();i++) {
                String[] values=checkList.get(i).getPtvalue().split("\\|");
                String value=values[values.length-1];
                int temp=Integer.parseInt(value);
                total=total+temp;
            }
        }
        return total;
    }

    /**
     * Adds up each item's score over the same query as sumPtValues, returning 0 for a null or
     * empty list.
     */
    private int sumScores(long sbjUid) {
        int total=0;
        //查询选项中指定专题得分
        List<CheckItemBean> checkList=CheckDataRepository.getCheckItemsBySbjAndStore(sbjUid,planId,storeUid);
        if (checkList!=null && checkList.size()>0) {
            for (int i=0;i<checkList.size();i++) {
                int temp=checkList.get(i).getScore();
                total=total+temp;
            }
        }
        LogUtil.info("total   "+total);
        return total;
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

    public class CheckItemHolder extends RecyclerView.ViewHolder {

        private NoScollExpandableListView checkListView;

        public CheckItemHolder(View itemView) {
            super(itemView);
            checkListView = (NoScollExpandableListView) itemView.findViewById(R.id.checkListView);
        }
    }
}
