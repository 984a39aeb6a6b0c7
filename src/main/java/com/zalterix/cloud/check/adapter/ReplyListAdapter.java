/*
 * Fills a list with replies, one row each showing the replier's avatar, name, content and a
 * shortened reply time. Rows are recycled through a view holder kept in the view tag. getReplies
 * returns the same list the adapter reads, so changes to it appear once the list view is told the
 * data changed.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.ReplyBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;
import com.zalterix.cloud.widget.NoScrollGridView;

import java.util.List;

public class ReplyListAdapter extends BaseAdapter {
    private Context context;
    private List<ReplyBean> replies;
    private LayoutInflater inflater;

    public ReplyListAdapter(Context context, List<ReplyBean> replies) {
        this.context = context;
        this.replies = replies;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return this.replies.size();
    }

    @Override
    public Object getItem(int position) {
        return this.replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyListAdapter.ReplyViewHolder holder;
        // A layout is inflated, and its holder stored as the tag, only when no recycled view is
        // supplied. Reused views read the holder back and skip the view lookups.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_report_reply_layout, parent, false);
            holder = new ReplyListAdapter.ReplyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReplyListAdapter.ReplyViewHolder)convertView.getTag();
        }

        ReplyBean bean = this.replies.get(position);
        // The head icon serves as both the placeholder and the error image, so a reply without an
        // avatar still shows one.
        ImageUtils.loadImage(this.context, bean.getReplieravatar(), holder.avatarImageView, R.drawable.icon_head, R.drawable.icon_head);
        holder.nameTextView.setText(bean.getRepliername());
        holder.contentTextView.setText(bean.getContent());
        // The stored full timestamp is reformatted to month, day, hour and minute, dropping the
        // year and the seconds.
        holder.timeTextView.setText(DateUtils.convertDateFormat(bean.getReplytime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        return convertView;
    }

    public List<ReplyBean> getReplies() {
        return replies;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated layout.
     */
    private class ReplyViewHolder {
        private CircleImageView avatarImageView;
        private TextView nameTextView;
        private TextView timeTextView;
        private TextView contentTextView;
        private NoScrollGridView imageGridView;

        public ReplyViewHolder(View view) {
            this.avatarImageView = (CircleImageView)view.findViewById(R.id.replyHeadImageView);
            this.nameTextView = (TextView)view.findViewById(R.id.replyNameTextView);
            this.timeTextView = (TextView)view.findViewById(R.id.replyTimeTextView);
            this.contentTextView = (TextView)view.findViewById(R.id.replyContentTextView);
            this.imageGridView = (NoScrollGridView)view.findViewById(R.id.replyGridView);
        }
    }
}
