/*
 * Shows a manager's evaluation results from one EvalutionResultOfManagerBean. It lists the areas,
 * or the stores when the area list is null or empty, never both. getItemCount and bindViewHolder
 * apply the same precedence test, so the row count and the bound items come from the same list.
 * Area rows show an arrow and report taps through onAreaClick. Store rows hide the arrow and
 * report through onStoreClick. The generic adapter callbacks delegate to the typed create and bind
 * methods.
 */
package com.zalterix.cloud.adapter.employee;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.employee.EvalutionResultOfManagerBean;
import com.zalterix.cloud.utils.CommonUtils;

public class ManagerEvaluationAdapter extends RecyclerView.Adapter {

    EvalutionResultOfManagerBean data;
    ManagerItemClickListener listener;

    public ManagerEvaluationAdapter(EvalutionResultOfManagerBean data) {
        this.data = data;
    }

    public void setListener(ManagerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 areas and 5 stores the count is 3. With no areas and 5 stores it is 5. With
        // neither it is 0.
        if(data.getAreas() != null && data.getAreas().size() > 0) {
            return data.getAreas().size();
        } else if (data.getStores() != null && data.getStores().size() > 0) {
            return data.getStores().size();
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a ManagerViewHolder.
        bindViewHolder((ManagerViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    /**
     * The view type argument is ignored, and every row uses the same layout.
     */
    public ManagerViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_evalution_manager_layout, null);
        ManagerViewHolder holder = new ManagerViewHolder(view);

        return holder;
    }


    public void bindViewHolder(ManagerViewHolder holder, int i) {

        EvalutionResultOfManagerBean.AreaBean areaBean = null;
        EvalutionResultOfManagerBean.StoreBean storeBean = null;
        // Areas take precedence over stores
        if(data.getAreas() != null && data.getAreas().size() > 0){
            areaBean = data.getAreas().get(i);
            holder.itemView.setOnClickListener(v -> {
                // The listener is checked when the tap happens, so a listener set after binding
                // still receives clicks.
                if(listener != null){
                    listener.onAreaClick(data.getAreas().get(i));
                }
            });
        } else if(data.getStores() != null && data.getStores().size() > 0){
            storeBean = data.getStores().get(i);
            holder.itemView.setOnClickListener(v -> {
                if(listener != null){
                    listener.onStoreClick(data.getStores().get(i));
                }
            });
        }

        if(areaBean != null){
            holder.nameTextView.setText(areaBean.getAreaname());
            holder.scoreTextView.setText(CommonUtils.formatOneDecimal(areaBean.getAvg()) + "分");
            holder.arrowView.setVisibility(View.VISIBLE);
        } else if (storeBean != null) {
            holder.nameTextView.setText(storeBean.getStorename());
            holder.scoreTextView.setText(CommonUtils.formatOneDecimal(storeBean.getAvg()) + "分");
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
            holder.arrowView.setVisibility(View.INVISIBLE);
        }


    }



    /**
     * Holds the three views looked up once per inflated row.
     */
    public class ManagerViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;
        private TextView scoreTextView;
        private ImageView arrowView;

        public ManagerViewHolder(View view){
            super(view);
            this.nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            this.scoreTextView = (TextView) view.findViewById(R.id.scoreTextView);
            this.arrowView = (ImageView) view.findViewById(R.id.rightArrow);
        }

    }

    /**
     * Only one of these fires per tap, chosen by the list the adapter is currently showing.
     */
    public interface ManagerItemClickListener {
        void onAreaClick(EvalutionResultOfManagerBean.AreaBean areaBean);
        void onStoreClick(EvalutionResultOfManagerBean.StoreBean storeBean);
    }
}
