/*
 * Lists check items for a plain ListView, showing each item's content text and, beside it, how
 * many state-1 images are stored for it. For each row, getView looks the item up again in
 * CheckDataRepository by plan, store and pcuid, then fetches the matching images. Rows are
 * recycled through a ChildViewHolder kept in the view's tag, so every branch sets its views'
 * visibility again.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class CheckItemAdapter extends BaseAdapter {
    private Context context;
    private List<CheckItemBean> items = new ArrayList<>();
    private LayoutInflater inflater;

    public CheckItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }


    /**
     * A null list is ignored and the current items are kept, but the list still redraws.
     */
    public void setItems(List<CheckItemBean> items) {
        if (this.items != null && items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // First use of this row view: inflate it once and cache the looked-up child views in
            // its tag.
            convertView = inflater.inflate(R.layout.item_dist_child_layout, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        CheckItemBean bean = items.get(position);
        // Reads the stored copy of the item so its store id is current; the store id used in the
        // image query comes from this copy.
        CheckItemBean item = CheckDataRepository.getCheckItemByPlanStoreAndPcu(bean.getCheckPlanid(), bean.getStoreuid(),
                bean.getPcuid().longValue());
        // Only images in state 1 are counted here.
        List<ImageBean> images = CheckDataRepository.getImagesByPlanStorePcuAndState(bean.getCheckPlanid(), item.getStoreuid(),
                bean.getPcuid().longValue(), 1);
        if (images != null && images.size() > 0) {
            holder.imageNumLayout.setVisibility(View.VISIBLE);
            // For example three images show "×3"; the play icon depends only on whether the first
            // image has a video URL.
            holder.imageNumView.setText("×" + images.size());
            if (StringUtils2.isBlank(images.get(0).getVideoUrl())) {
                holder.playView.setVisibility(View.GONE);
            } else {
                holder.playView.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not
            // they have images.
            holder.imageNumLayout.setVisibility(View.INVISIBLE);
        }
        holder.contentView.setText(bean.getContent());
        return convertView;
    }

    private class ChildViewHolder {
        private TextView contentView;
        private FrameLayout imageNumLayout;
        private TextView imageNumView;
        private ImageView playView;

        public ChildViewHolder(View view) {
            contentView = (TextView) view.findViewById(R.id.checkChildView);
            imageNumLayout = (FrameLayout) view.findViewById(R.id.imageNumLayout);
            imageNumView = (TextView) view.findViewById(R.id.imageNumTextView);
            playView = (ImageView) view.findViewById(R.id.playImageView);
        }
    }
}
