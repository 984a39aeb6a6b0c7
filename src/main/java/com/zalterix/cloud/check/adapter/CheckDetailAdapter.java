/*
 * Fills a ListView with the items of one check detail. Each row shows the item's content and
 * description, a three-column grid of its pictures or videos, and its replies in a nested list.
 * Rows are recycled through a view holder stored as the row's tag, so each bind resets every
 * sub-view. A tap on a picture goes to PicItemClickCallback, which opens a preview or a player. A
 * tap on the reply icon goes to ItemActionClickListener, which passes the row position and item
 * uid to the listener set with setItemListener.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.check.ReplyListAdapter;
import com.zalterix.cloud.bean.check.CheckDetailBean;
import com.zalterix.cloud.bean.check.ReplyBean;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CheckDetailAdapter extends BaseAdapter {

    private List<CheckDetailBean.ItemsBean> items;
    private LayoutInflater inflater;
    /**
     * ItemActionClickListener reads this at click time and does nothing while it is null.
     */
    OnItemActionListener itemListener;

    /**
     * PicItemClickCallback also reads this and casts it to Activity to start the image preview, so
     * the adapter has to be built with an Activity context.
     */
    Context context;

    public CheckDetailAdapter(Context context, List<CheckDetailBean.ItemsBean> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; the item's uid is reported separately through
        // OnItemActionListener.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder holder;
        // A null view means the list has no recycled row to offer, so a new row is inflated and
        // its holder is attached as the tag for later reuse.
        if(view == null){
            view = inflater.inflate(R.layout.item_check_profile_layout,viewGroup,false);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder)view.getTag();
        }
        CheckDetailBean.ItemsBean item = items.get(i);
        holder.itemTextView.setText(item.getContent());
        holder.descTextView.setText(item.getDescription());
        // This list goes to the click callback, which clears it and refills it with image paths on
        // each image tap, so each bind gets its own list.
        ArrayList<String> uriList = new ArrayList<>();
        if(item.getPics() != null && item.getPics().size() > 0) {
            holder.picsRecyclerView.setVisibility(View.VISIBLE);
            // The grid adapter and layout manager are rebuilt on every bind, so a recycled row
            // never keeps the previous item's pictures.
            SquaredImageAdapter picAdapter = new SquaredImageAdapter(context, 3);
            picAdapter.addAll(item.getPics());
            FullyGridLayoutManager manager = new FullyGridLayoutManager(holder.picsRecyclerView.getContext(), 3);
            holder.picsRecyclerView.setLayoutManager(manager);
            holder.picsRecyclerView.setAdapter(picAdapter);
            picAdapter.setOnItemClickListener(PicItemClickCallback.create(this,picAdapter,item,uriList));
        } else {
            // The grid is hidden explicitly because a recycled row may still be showing pictures
            // from another item.
            holder.picsRecyclerView.setVisibility(View.GONE);
        }
        List<ReplyBean> replyBeans = item.getReplies();
        if(replyBeans != null && replyBeans.size() > 0) {
            ReplyListAdapter replyListAdapter = new ReplyListAdapter(context, replyBeans);
            holder.replyListView.setVisibility(View.VISIBLE);
            holder.replyListView.setAdapter(replyListAdapter);
        } else {
            holder.replyListView.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row reports the position and item
        // it currently shows.
        holder.replyImageView.setOnClickListener(ItemActionClickListener.create(this,i,item));
        return view;
    }

    private class ItemViewHolder {
        private TextView itemTextView;
        private TextView descTextView;
        private RecyclerView picsRecyclerView;
        private NoScrollListView replyListView;
        private ImageView replyImageView;
        public ItemViewHolder(View view) {
            picsRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
            descTextView = (TextView)view.findViewById(R.id.descTextView);
            itemTextView = (TextView)view.findViewById(R.id.itemTextView);
            replyListView = (NoScrollListView)view.findViewById(R.id.replyListView);
            replyImageView = (ImageView)view.findViewById(R.id.replyImageView);
        }
    }

    public void setItemListener(OnItemActionListener listener) {
        itemListener = listener;
    }

    /**
     * Called with the row position and the item's uid when the reply icon is tapped.
     */
    public interface OnItemActionListener {
        void onItemAction(int position, long itemId);
    }

}
