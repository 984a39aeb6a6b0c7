/*
 * Feeds a list view with stores from a list the caller passes in, each row showing the store code,
 * the store name and a right arrow. getView inflates item_store_list_layout only when no recycled
 * view is passed in and keeps the row's views in a holder on the view's tag. It rebinds all three
 * views on each call. The list is held by reference, so the count and the rows reflect the
 * caller's list at call time.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {

    private Context context;
    private List<StoreBean> stores;
    private LayoutInflater inflater;

    public StoreListAdapter(Context context, List<StoreBean> stores) {
        this.context = context;
        this.stores = stores;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int i) {
        return stores.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids move whenever the list changes ahead of a row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StoreViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_store_list_layout, null);
            holder = new StoreViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (StoreViewHolder) view.getTag();
        }

        holder.storeNoView.setText(stores.get(i).getStorecode());
        holder.storeNameView.setText(stores.get(i).getStorename());
        // Visibility is reset on every call, so a recycled row always shows its arrow, whatever
        // state the view had before.
        holder.arrowView.setVisibility(View.VISIBLE);
        return view;
    }


    /**
     * Holds the three child views, looked up once when the row is inflated.
     */
    private class StoreViewHolder {
        private TextView storeNoView;
        private TextView storeNameView;
        private ImageView arrowView;

        public StoreViewHolder(View view) {
            this.storeNoView = (TextView) view.findViewById(R.id.storeNoTextView);
            this.storeNameView = (TextView) view.findViewById(R.id.storeNameTextView);
            this.arrowView = (ImageView) view.findViewById(R.id.rightArrow);
        }

    }

}
