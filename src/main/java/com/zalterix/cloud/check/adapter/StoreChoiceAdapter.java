/*
 * Shows stores to choose from, each with an icon, name, code and a checkbox whose state mirrors
 * the bean's select flag. A store with an empuid above zero shows a selected mark instead, has no
 * checkbox shown and ignores row clicks. Checkbox clicks go through StoreCheckClickListener to
 * onStoreChecked, and row clicks go through StoreViewClickListener. Both call the
 * OnStoreSelectListener with the bound position.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckSelectStoreBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class StoreChoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CheckSelectStoreBean> stores;
    private LayoutInflater inflater;
    /**
     * Package-private so the click listeners can reach it; setListener must be called before any
     * click, because it is called without a null check.
     */
    OnStoreSelectListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStore((StoreViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStoreHolder(parent, viewType);
    }

    public StoreChoiceAdapter(Context context, List<CheckSelectStoreBean> stores) {
        this.context = context;
        this.stores = stores;
        inflater = LayoutInflater.from(this.context);
    }

    public StoreViewHolder createStoreHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_choice_store_layout, parent, false);
        return new StoreViewHolder(view);
    }

    public void bindStore(StoreViewHolder holder, int position) {
        CheckSelectStoreBean store = stores.get(position);
        // Restores the checkbox from the bean on every bind so a recycled holder does not keep
        // another store's state.
        holder.choiceBox.setChecked(store.isSelect());
        ImageUtils.loadImage(context, store.getStorephoto(), holder.storeIconView, R.drawable.icon_item_store, R.drawable.icon_item_store);
        holder.storeNameView.setText(store.getStorename());
        holder.storeNoView.setText(store.getStorecode());
        if (store.getEmpuid() > 0) {
            holder.selectedImageView.setVisibility(View.VISIBLE);
            holder.choiceBox.setVisibility(View.GONE);
            // Clears a row listener left from an earlier binding of this recycled holder.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.selectedImageView.setVisibility(View.GONE);
            holder.choiceBox.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(StoreViewClickListener.create(this, position));
        }

        // Installed in both branches, even when the checkbox is hidden.
        holder.choiceBox.setOnClickListener(StoreCheckClickListener.create(this, store, holder, position));
    }

    static void onStoreChecked(StoreChoiceAdapter adapter, CheckSelectStoreBean store, StoreViewHolder holder, int position) {
        // The checkbox has already toggled itself when this runs, so its new state is copied into
        // the bean before the listener is told.
        store.setSelect(holder.choiceBox.isChecked());
        adapter.listener.onChecked(position);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageView storeIconView;
        private TextView storeNoView;
        private TextView storeNameView;
        private CheckBox choiceBox;
        private ImageView selectedImageView;

        public StoreViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            storeIconView = (CircleImageView) itemView.findViewById(R.id.storeIconView);
            storeNoView = (TextView) itemView.findViewById(R.id.storeNoTextView);
            storeNameView = (TextView) itemView.findViewById(R.id.storeNameTextView);
            choiceBox = (CheckBox) itemView.findViewById(R.id.choiceBox);
            selectedImageView = (ImageView) itemView.findViewById(R.id.selectedImageView);
        }
    }

    public void setListener(OnStoreSelectListener listener) {
        this.listener = listener;
    }

    public interface OnStoreSelectListener {
        void onChecked(int position);

        void onItemClick(View view, int position);
    }
}
