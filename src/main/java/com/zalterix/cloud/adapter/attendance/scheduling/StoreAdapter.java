/*
 * Backs a list of StoreBean with one row per store that shows only the store name. Item ids are
 * the positions, and recycled row views are reused.
 */
package com.zalterix.cloud.adapter.attendance.scheduling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

/**
 * Stores found for the schedule results (nearby, common or searched).
 */
public class StoreAdapter extends BaseAdapter {

    private List<StoreBean> stores;

    public StoreAdapter(List<StoreBean> stores) {
        this.stores = stores;
    }

    @Override
    public int getCount() {
        // The list is stored by reference, so later changes show after the adapter is notified.
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView keeps its inflated layout and only gets the new name.
        if (convertView == null) {
            // With a null root, the layout params of the row's XML root are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_result_store_layout, null);
        }
        ((TextView) convertView.findViewById(R.id.storeNameTextView)).setText(stores.get(position).getStorename());
        return convertView;
    }
}
