/*
 * Each row loads the store photo, falling back to a default store icon, and then sets the code and
 * name in every mode. In select mode the count shows unchecked over planned. A notice appears when
 * CheckDataRepository holds a check item for this store and plan. In any other mode the count
 * shows checked visits, alone or over planned. The plan uid kept from construction is what ties
 * the notice lookup to this plan.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

/**
 * Renders the store rows inside one plan. Which counts appear depends on the mode and frequency
 * type passed in by CheckPlanListAdapter.
 */
public class StoreListAdapter extends BaseRecyclerAdapter<CheckListBean.CheckStoresBean> {

    private int mode;
    private int freqType;
    /**
     * Planned count shown as the denominator; for example 2 unchecked with a plan of 5 reads 2/5.
     */
    private int planNum;
    private long puid;

    public StoreListAdapter(Context context, int mode, int freqType, int planNum, long puid) {
        super(context);
        this.mode = mode;
        this.freqType = freqType;
        this.planNum = planNum;
        this.puid = puid;
    }

    @Override
    public void convert(BaseViewHolder holder, List<CheckListBean.CheckStoresBean> data, int position) {
        CheckListBean.CheckStoresBean bean = data.get(position);
        CircleImageView storeImageView = (CircleImageView) holder.findView(R.id.storeIconView);
        ImageUtils.loadImage(context,bean.getStorephoto(), storeImageView, R.drawable.icon_item_store,R.drawable.icon_item_store);
        if(mode == CheckPlanListAdapter.TYPE_SELECT) {
            // With frequency type 0 there is no planned quota, so in select mode the count and its
            // label are hidden.
            if (freqType == 0) {//无限制
                holder.setVisible(R.id.checkNumTextView,false);
                holder.setVisible(R.id.text,false);
            } else {
                holder.setVisible(R.id.checkNumTextView,true);
                holder.setVisible(R.id.text,true);
                holder.setText2(R.id.checkNumTextView,bean.getUncheck() + "/" + planNum);
                holder.setText2(R.id.text,context.getResources().getString(R.string.no_check_num_label));
            }
            //是否有未完成巡检
            if(CheckDataRepository.hasCheckItemByStoreAndPlan(this.puid,bean.getStoreuid())) {
                holder.setVisible(R.id.noticeTextView,true);
            } else {
                holder.setVisible(R.id.noticeTextView,false);
            }
        } else {
            // Detail mode always hides the notice. Unlimited plans show the checked count alone,
            // labelled as times checked; other plans show checked over planned, for example 3/4.
            holder.setVisible(R.id.checkNumTextView,true);
            holder.setVisible(R.id.noticeTextView,false);
            holder.setVisible(R.id.text,true);
            if(freqType == 0) {//无限制
                holder.setText2(R.id.checkNumTextView,"" + bean.getChecked());
                holder.setText2(R.id.text,"已巡检（次）");
            } else {
                holder.setText2(R.id.checkNumTextView,bean.getChecked() + "/" + planNum);
                holder.setText2(R.id.text,"已巡检/计划巡检（次）");
            }
        }
        holder.setText2(R.id.storeNoTextView,bean.getStorecode());
        holder.setText2(R.id.storeNameTextView,bean.getStorename());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_store_list_layout;
    }
}
