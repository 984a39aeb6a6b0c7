/*
 * Feeds an ExpandableListView with one group per subject entry and one child per check item in
 * that entry's list. Each group row shows a "(counted项/total项)" label. The label comes from
 * CheckDataRepository queries keyed by the subject uid and the plan and store ids fixed at
 * construction. Each child row shows the item's content, plus an image-count badge and a play icon
 * taken from the stored images for that item. Row views are recycled: each holder is built once
 * per inflated view and kept in the view's tag.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class CheckExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept as passed in, so group and child positions index straight into the caller's list; the
     * adapter never notifies on its own when that list changes.
     */
    private List<CheckContentBean.ChildrenBean> groups;
    /**
     * Together with mStoreUid, scopes every repository query made for group labels and sumScore.
     */
    private long mCheckPlanId;
    private long mStoreUid;
    /**
     * Picks which of the two layouts inside the same inflated group view is shown: the subject
     * layout (itemLayout) or the gray layout.
     */
    private boolean mIsSubject;

    public CheckExpandableAdapter(Context mContext, List<CheckContentBean.ChildrenBean> groups, boolean isSubject, long planId, long storeUid) {
        this.mContext = mContext;
        this.groups = groups;
        this.mIsSubject = isSubject;
        this.mCheckPlanId = planId;
        this.mStoreUid = storeUid;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child entries are later cast to CheckItemBean in getChildView, so every element of
        // getList() must be one.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so an id means nothing once the
        // data changes; child ids repeat across groups for the same reason.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A null convertView means a fresh row, so its views are looked up once and the holder is
        // stored in the tag; a recycled row reuses that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_parent_layout, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        CheckContentBean.ChildrenBean subject = groups.get(groupPosition);
        //获取检查项数量
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        // Numerator is the count of the subject's items in state 1, and the denominator is the
        // size of the full item list; for example, 3 and 8 give "(3项/8项)". Both are queried on
        // every bind.
        buffer.append(CheckDataRepository.countCheckItemsBySbjAndState(subject.getSbjuid(), mCheckPlanId, mStoreUid, 1));
        buffer.append("项/");
        buffer.append(CheckDataRepository.getCheckItemsBySbjAndStore(subject.getSbjuid(), mCheckPlanId, mStoreUid).size());
        buffer.append("项)");
        // Each branch sets the visibility of both layouts, so only the chosen one shows. The same
        // label lands in a different TextView per mode.
        if (this.mIsSubject) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.grayLayout.setVisibility(View.GONE);
            holder.scoreView.setText(buffer.toString());
            holder.nameView.setText(groups.get(groupPosition).getSubjectname());
            // The arrow follows the expanded state passed in by the list, so it flips on each
            // rebind after a group is expanded or collapsed.
            if (isExpanded) {
                holder.subjectArrowView.setImageResource(R.drawable.icon_arrow_up);
            } else {
                holder.subjectArrowView.setImageResource(R.drawable.icon_arrow_down);
            }
        } else {
            holder.itemView.setText(buffer.toString());
            holder.itemLayout.setVisibility(View.GONE);
            holder.grayLayout.setVisibility(View.VISIBLE);
            holder.titleView.setText(groups.get(groupPosition).getSubjectname());
            if (isExpanded) {
                holder.arrowView.setImageResource(R.drawable.icon_arrow_up);
            } else {
                holder.arrowView.setImageResource(R.drawable.icon_arrow_down);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dist_child_layout, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The bound entry supplies plan id, store uid and pcuid; the stored copy loaded next is
        // used only for its store uid, so it must exist.
        CheckItemBean bean = (CheckItemBean) this.groups.get(groupPosition).getList().get(childPosition);
        CheckItemBean checkBean = CheckDataRepository.getCheckItemByPlanStoreAndPcu(bean.getCheckPlanid(), bean.getStoreuid(), bean.getPcuid());
        List<ImageBean> imageBeans = CheckDataRepository.getImagesByPlanStorePcu(bean.getCheckPlanid(), checkBean.getStoreuid(), bean.getPcuid());
        // A null or empty image list hides the badge with INVISIBLE, which still reserves its
        // space; otherwise it shows "×" and the count, e.g. "×3".
        if (imageBeans != null && imageBeans.size() > 0) {
            holder.imageNumLayout.setVisibility(View.VISIBLE);
            holder.imageNumText.setText("\u00d7" + imageBeans.size());
            // Only the first image's video URL decides whether the play icon shows.
            if (StringUtils2.isBlank(imageBeans.get(0).getVideoUrl())) {
                holder.playImage.setVisibility(View.GONE);
            } else {
                holder.playImage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.imageNumLayout.setVisibility(View.INVISIBLE);
        }
        holder.childView.setText(bean.getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Adds up the last "|"-separated field of each item's ptvalue for the subject. For example,
     * "a|b|5" and "c|2" sum to 7. An empty or null list yields 0, and a non-integer last field
     * throws NumberFormatException.
     */
    private int sumScore(long subjectId) {
        int result = 0;
        List<CheckItemBean> beanList = CheckDataRepository.getCheckItemsBySbjAndStore(subjectId, mCheckPlanId, mStoreUid);
        if (beanList != null && beanList.size() > 0) {
            String[] data = null;
            for (int i = 0; i < beanList.size(); i++) {
                data = beanList.get(i).getPtvalue().split("\\|");
                result = result + Integer.parseInt(data[data.length - 1]);
            }
        }
        return result;
    }

    /**
     * Holds the views of both group layouts, so the mode switch in getGroupView needs no further
     * lookups.
     */
    private class GroupHolder {
        private TextView titleView;
        private TextView itemView;
        private ImageView arrowView;
        private LinearLayout itemLayout;
        private TextView nameView;
        private TextView scoreView;
        private ImageView subjectArrowView;
        private RelativeLayout grayLayout;

        public GroupHolder(View itemView) {
            this.titleView = (TextView) itemView.findViewById(R.id.checkTitleTextView);
            this.itemView = (TextView) itemView.findViewById(R.id.checkItemTextView);
            this.arrowView = (ImageView) itemView.findViewById(R.id.arrowImageView);

            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
            this.nameView = (TextView) itemView.findViewById(R.id.checkNameTextView);
            this.subjectArrowView = (ImageView) itemView.findViewById(R.id.arrowImageView01);
            this.grayLayout = (RelativeLayout) itemView.findViewById(R.id.grayItemLayout);
            this.scoreView = (TextView) itemView.findViewById(R.id.checkScoreTextView);
        }
    }

    /**
     * Holds the content text, the image-count badge and its text, and the play icon of a child
     * row.
     */
    private class ChildHolder {
        private TextView childView;
        private FrameLayout imageNumLayout;
        private TextView imageNumText;
        private ImageView playImage;

        public ChildHolder(View childView) {
            this.childView = (TextView) childView.findViewById(R.id.checkChildView);
            this.imageNumLayout = (FrameLayout) childView.findViewById(R.id.imageNumLayout);
            this.imageNumText = (TextView) childView.findViewById(R.id.imageNumTextView);
            this.playImage = (ImageView) childView.findViewById(R.id.playImageView);
        }
    }
}
