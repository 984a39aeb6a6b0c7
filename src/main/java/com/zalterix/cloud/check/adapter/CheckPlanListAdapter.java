/*
 * Shows check plans as cards in a RecyclerView. Each card has the plan name, date span, frequency
 * and a nested store list rendered by StoreListAdapter. The mode passed to the constructor decides
 * whether the choice icon can appear and, through the store adapter and StoreItemClickCallback,
 * what a store tap opens. Each bind builds a new store adapter and a new search watcher that
 * filters that plan's stores. It also wires separate listener classes for the choice icon and for
 * collapsing the list. The choice icon reports to the OnStoreSelectListener set through
 * setSelectListener.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class CheckPlanListAdapter extends RecyclerView.Adapter {

    private List<CheckListBean> checkList;
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_DETAIL = 2;
    Context context;
    /**
     * Only TYPE_SELECT is tested anywhere, so any other value behaves like TYPE_DETAIL.
     */
    int mode;//选择巡检类型还是查询巡检记录
    /**
     * SelectClickListener calls this without a null check, so it has to be set before any choice
     * icon can be tapped.
     */
    OnStoreSelectListener selectListener;

    public CheckPlanListAdapter(Context context, List<CheckListBean> checkList, int mode){
        this.context = context;
        this.checkList = checkList;
        this.mode = mode;
    }

    /**
     * Every view type gets the same store-card layout; viewType is ignored.
     */
    public CheckPlanListAdapter.CheckListViewHolder inflateStoreHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_store_layout,parent,false);
        return new CheckPlanListAdapter.CheckListViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateStoreHolder(parent,viewType);
    }

    public void bindStore(CheckPlanListAdapter.CheckListViewHolder holder, int position) {
        // 绑定数据
        CheckListBean bean = checkList.get(position);
        holder.checkNameView.setText(bean.getCheckname());
        // Both dates arrive as dash-separated year-month-day strings and are shown with slashes,
        // joined by a hyphen into a start-end span.
        holder.checkTimeView.setText(DateUtils.convertDateFormat(bean.getStarttime(),
                "yyyy-MM-dd","yyyy/MM/dd") + "-" +
                DateUtils.convertDateFormat(bean.getEndtime(),
                        "yyyy-MM-dd","yyyy/MM/dd"));
        // Frequency type 0 shows the label for unlimited, type 1 a per-store weekly count, and any
        // other value a per-store monthly count; for example freqnum 3 with type 1 reads as 3
        // checks per store per week.
        if(bean.getFreqtype() == 0) {
            holder.checkRateView.setText("无限制");
        } else if(bean.getFreqtype() == 1) {
            holder.checkRateView.setText(bean.getFreqnum() + "次/店/周");
        } else {
            holder.checkRateView.setText(bean.getFreqnum() + "次/店/月");
        }
        // The store adapter is rebuilt on each bind with this plan's mode, frequency type, planned
        // count and plan uid, so a recycled card never keeps another plan's stores.
        StoreListAdapter storeAdapter = new StoreListAdapter(
                context, mode, bean.getFreqtype(), bean.getPlannum(), bean.getPuid());
        List<CheckListBean.CheckStoresBean> stores = bean.getStores();
        holder.storeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.storeRecyclerView.setAdapter(storeAdapter);
        // With no stores, setItems is skipped and the search box is hidden, while the adapter
        // stays attached.
        if(stores != null && !stores.isEmpty()) {
            storeAdapter.setItems(stores);
            holder.searchLayout.setVisibility(View.VISIBLE);
        } else {
            holder.searchLayout.setVisibility(View.GONE);
        }
        //选择巡检
        if(mode == TYPE_SELECT) {
            //未选中
            if(bean.getSelected() == 0) {
                holder.choiceImageView.setVisibility(View.GONE);
            } else if(bean.getSelected() == 1){//已选中
                holder.choiceImageView.setVisibility(View.VISIBLE);
                holder.choiceImageView.setImageResource(R.drawable.icon_choice_store);
            } else {//重新选择
                //过期后不显示
                if(System.currentTimeMillis() < DateUtils.toMillis("yyyy-MM-dd",bean.getStarttime())) {
                    holder.choiceImageView.setVisibility(View.VISIBLE);
                    holder.choiceImageView.setImageResource(R.drawable.icon_rechoice_store);
                } else {
                    holder.choiceImageView.setVisibility(View.GONE);
                }
            }
        } else {//查询巡检细顶不显示选择
            holder.choiceImageView.setVisibility(View.GONE);
        }

        // This is wired in both modes, but in detail mode the icon is GONE and receives no taps.
        holder.choiceImageView.setOnClickListener(SelectClickListener.create(this,bean,position,storeAdapter));

        //搜索
        if(holder.searchWatcher != null) {
            // The holder remembers its watcher so this bind can detach the previous one; otherwise
            // a recycled card would keep feeding the old plan's stores into the old adapter on
            // every keystroke.
            holder.searchEdit.removeTextChangedListener(holder.searchWatcher);
        }
        holder.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<CheckListBean.CheckStoresBean> resultList = new ArrayList<>();
                // A blank query restores this plan's full store list. Any other query keeps stores
                // whose name or code contains it as a case-sensitive substring, so typing 01 keeps
                // every store whose code contains 01.
                if(StringUtils2.isBlank(s)) {
                    resultList = stores;
                } else {
                    resultList.clear();
                    for(CheckListBean.CheckStoresBean store : stores) {
                        if(store.getStorename().contains(s) || store.getStorecode().contains(s)) {
                            resultList.add(store);
                        }
                    }
                }
                if(storeAdapter != null) {
                    storeAdapter.setItems(resultList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.searchEdit.addTextChangedListener(holder.searchWatcher);
        // The row click resolves stores from this adapter's current items, which may be a filtered
        // subset.
        storeAdapter.setOnItemClickListener(StoreItemClickCallback.create(this,storeAdapter,bean));

        // Every bind starts with the store list collapsed, so expansion is not kept while
        // scrolling.
        holder.listLayout.setVisibility(View.GONE);

        // The header row and the arrow icon get separate listener classes with the same toggle
        // behaviour.
        holder.shrinkLayout.setOnClickListener(ShrinkLayoutClickListener.create(holder));

        holder.shrinkImageView.setOnClickListener(ShrinkImageClickListener.create(holder));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates CheckListViewHolder, so this cast always holds.
        bindStore((CheckListViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return checkList.size();
    }

    public void setSelectListener(OnStoreSelectListener listener) {
        selectListener = listener;
    }

    public void updateStores(List<CheckListBean.CheckStoresBean> allStores){

    }

    public class CheckListViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView storeRecyclerView;
        private TextView checkNameView;
        private TextView checkTimeView;
        private TextView checkRateView;
        private ImageView choiceImageView;
        /**
         * Package-visible so the shrink click listeners can toggle it.
         */
        LinearLayout listLayout;
        private LinearLayout shrinkLayout;
        ImageView shrinkImageView;
        private LinearLayout searchLayout;
        private EditText searchEdit;
        /**
         * The watcher installed by the latest bind, kept so the next bind can remove it.
         */
        TextWatcher searchWatcher;

        public CheckListViewHolder(View itemView) {
            super(itemView);
            checkNameView = (TextView) itemView.findViewById(R.id.checkNameTextView);
            checkTimeView = (TextView) itemView.findViewById(R.id.checkTimeTextView);
            checkRateView = (TextView) itemView.findViewById(R.id.checkRateTextView);
            choiceImageView = (ImageView) itemView.findViewById(R.id.choiceImageView);
            listLayout = (LinearLayout)itemView.findViewById(R.id.listLayout);
            shrinkLayout = (LinearLayout)itemView.findViewById(R.id.shrinkLayout);
            shrinkImageView = (ImageView)itemView.findViewById(R.id.shrinkImageView);
            searchLayout = (LinearLayout)itemView.findViewById(R.id.searchLayout);
            searchEdit = (EditText)itemView.findViewById(R.id.searchEdit);
            storeRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Receives the plan, the card's position at bind time, and that card's store adapter.
     */
    public interface OnStoreSelectListener {
        void onStoreSelected(CheckListBean bean, int position, StoreListAdapter storeAdapter);
    }
}
