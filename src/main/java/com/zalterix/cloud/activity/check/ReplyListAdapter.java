/*
 * ListView adapter that renders each reply as a row. The row joins the replier name and the
 * content into one line, shows the reformatted reply time and, if the reply has pictures, a
 * three-column image grid. Taps on the grid go to ReplyImageItemCallback. Rows reuse their views
 * through a holder stored as each view's tag.
 */
package com.zalterix.cloud.activity.check;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.ReplyBean;
import com.zalterix.cloud.check.adapter.SquaredImageAdapter;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {
    /**
     * Package-visible so that ReplyImageItemCallback can start activities from it.
     */
    Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list appear once the adapter is
     * refreshed.
     */
    private List<ReplyBean> replies;

    private class ReplyViewHolder {
        private TextView contentText;
        private RecyclerView picturesView;
        private TextView timeText;
    }

    public ReplyListAdapter(Context context, List<ReplyBean> list) {
        this.context = context;
        this.replies = list;
    }

    @Override
    public int getCount() {
        return this.replies.size();
    }

    @Override
    public Object getItem(int i) {
        return this.replies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id moves to a different reply when the list changes.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ReplyViewHolder replyViewHolder;
        if (view == null) {
            // Inflating with a null parent means the layout params of the row's root are not
            // resolved against the list.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_check_reply_layout, null);
            replyViewHolder = new ReplyViewHolder();
            replyViewHolder.contentText = (TextView) view.findViewById(R.id.replyContentTextView);
            replyViewHolder.picturesView = (RecyclerView) view.findViewById(R.id.recyclerView);
            replyViewHolder.timeText = (TextView) view.findViewById(R.id.replyTimeTextView);
            view.setTag(replyViewHolder);
        } else {
            // A recycled view always carries the holder that was set when it was first inflated.
            replyViewHolder = (ReplyViewHolder) view.getTag();
        }
        ReplyBean replyBean = this.replies.get(i);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(replyBean.getRepliername());
        stringBuffer.append("回复：");
        stringBuffer.append(replyBean.getContent());
        replyViewHolder.contentText.setText(stringBuffer.toString());
        // The reply time must arrive in the full yyyy-MM-dd HH:mm:ss pattern and is shown as
        // month/day hour:minute.
        replyViewHolder.timeText.setText(DateUtils.convertDateFormat(replyBean.getReplytime(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        // A fresh path list is made on each bind and shared only with this row's click callback,
        // which refills it on every tap.
        ArrayList arrayList = new ArrayList();
        if (replyBean.getPics() == null || replyBean.getPics().size() <= 0) {
            // 8 is View.GONE, so a row without pictures takes no space. 0 is View.VISIBLE, and it
            // must be set again because a recycled view may come from a row that hid the grid.
            replyViewHolder.picturesView.setVisibility(8);
        } else {
            replyViewHolder.picturesView.setVisibility(0);
            // A new grid adapter and layout manager are built on every bind, and the same 3 is
            // given to the image adapter and to the grid layout manager.
            SquaredImageAdapter squaredImageAdapter = new SquaredImageAdapter(this.context, 3);
            squaredImageAdapter.setItems(replyBean.getPics());
            FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this.context, 3);
            replyViewHolder.picturesView.setLayoutManager(fullyGridLayoutManager);
            replyViewHolder.picturesView.setAdapter(squaredImageAdapter);
            squaredImageAdapter.setOnItemClickListener(ReplyImageItemCallback.create(this, squaredImageAdapter, replyBean, arrayList));
        }
        return view;
    }
}
