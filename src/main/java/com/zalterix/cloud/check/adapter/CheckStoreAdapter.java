/*
 * Shows the stores that can be picked for a check, each with its photo, name and code, and reports
 * check-box taps by position to one OnStoreCheckedListener. A store whose employee id is positive
 * shows the employee name on a shaded background instead of a check box. Each bind attaches a new
 * CheckStoreChoiceClickListener, which calls back into onChoiceClick with the bean, holder and
 * position of that bind.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckSelectStoreBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class CheckStoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CheckSelectStoreBean> stores;
    private LayoutInflater inflater;
    /**
     * Package-private so the static onChoiceClick can reach it. It stays null until
     * setOnStoreCheckedListener is called, and while it is null, taps leave the beans unchanged.
     */
    CheckStoreAdapter.OnStoreCheckedListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createStoreViewHolder builds every holder this adapter uses.
        this.bindStoreViewHolder((CheckStoreAdapter.StoreViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createStoreViewHolder(parent, viewType);
    }

    public CheckStoreAdapter(Context context, List<CheckSelectStoreBean> stores) {
        this.context = context;
        this.stores = stores;
        this.inflater = LayoutInflater.from(this.context);
    }

    public CheckStoreAdapter.StoreViewHolder createStoreViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_special_store_layout, parent, false);
        return new CheckStoreAdapter.StoreViewHolder(view);
    }

    public void bindStoreViewHolder(final CheckStoreAdapter.StoreViewHolder holder, final int position) {
        final CheckSelectStoreBean bean = this.stores.get(position);
        // The check state is set from the bean on every bind, so a recycled row never keeps
        // another store's tick. Because a click listener is used instead of a checked-change
        // listener, this call fires no callback.
        holder.choiceBox.setChecked(bean.isSelect());
        // The store icon serves as both the placeholder and the error image, so a store without a
        // photo still shows the default icon.
        ImageUtils.loadImage(this.context, bean.getStorephoto(), holder.storeIconView, R.drawable.icon_item_store, R.drawable.icon_item_store);
        holder.storeNameTextView.setText(bean.getStorename());
        holder.storeNoTextView.setText(bean.getStorecode());
        // a store that already has an employee assigned shows the name instead of the check box
        if(bean.getEmpuid() > 0L) {
            holder.choiceLayout.setVisibility(View.VISIBLE);
            holder.choiceBox.setVisibility(View.GONE);
            holder.choiceNameTextView.setText(bean.getEmpname());
            holder.rootLayout.setBackgroundColor(Color.parseColor("#F2F2F4"));
        } else {
            holder.choiceLayout.setVisibility(View.GONE);
            holder.choiceBox.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Replaced on each bind so the listener holds the bean and position that this row now
        // shows.
        holder.choiceBox.setOnClickListener(CheckStoreChoiceClickListener.create(this, bean, holder, position));
    }

    /**
     * The check box has already toggled by the time the click arrives. Its state is copied into
     * the bean before the listener is told which position changed.
     */
    static void onChoiceClick(CheckStoreAdapter adapter, CheckSelectStoreBean bean, CheckStoreAdapter.StoreViewHolder holder, int position, View view) {
        if(adapter.listener != null) {
            bean.setSelect(holder.choiceBox.isChecked());
            adapter.listener.onItemChecked(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.stores.size();
    }

    public void setOnStoreCheckedListener(CheckStoreAdapter.OnStoreCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnStoreCheckedListener {
        void onItemChecked(int position);
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView storeIconView;
        private TextView storeNoTextView;
        private TextView storeNameTextView;
        private CheckBox choiceBox;
        private LinearLayout choiceLayout;
        private TextView choiceNameTextView;
        private RelativeLayout rootLayout;

        public StoreViewHolder(View view) {
            super(view);
            this.rootLayout = (RelativeLayout)view.findViewById(R.id.rootLayout);
            this.storeIconView = (CircleImageView)view.findViewById(R.id.storeIconView);
            this.storeNoTextView = (TextView)view.findViewById(R.id.storeNoTextView);
            this.storeNameTextView = (TextView)view.findViewById(R.id.storeNameTextView);
            this.choiceBox = (CheckBox)view.findViewById(R.id.choiceBox);
            this.choiceLayout = (LinearLayout)view.findViewById(R.id.choiceLayout);
            this.choiceNameTextView = (TextView)view.findViewById(R.id.choiceNameTextView);
        }
    }
}
