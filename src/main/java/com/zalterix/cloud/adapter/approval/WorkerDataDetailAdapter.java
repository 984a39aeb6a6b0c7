/*
 * Recycler list of old-versus-new fields for worker data approvals. Each item shows its field name
 * plus the old and new values; a value is shown as text unless it contains http, in which case it
 * is loaded as an image. Tapping either image opens a preview through the worker image click
 * listeners, which need the adapter context to be an Activity.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.approval.WorkerDataDetailBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class WorkerDataDetailAdapter extends BaseRecyclerAdapter<WorkerDataDetailBean.ItemsBean>{


    public WorkerDataDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<WorkerDataDetailBean.ItemsBean> datas, int position) {

        WorkerDataDetailBean.ItemsBean bean = datas.get(position);
        //旧值
        String osvalue = bean.getOsvalue();
        //新值
        String nsvalue = bean.getNsvalue();

        // When both sides are blank, both layouts are hidden and the name text is left untouched.
        if(StringUtils2.isBlank(osvalue) && StringUtils2.isBlank(nsvalue)){
            holder.setVisible(R.id.oldLayout, false);
            holder.setVisible(R.id.newLayout, false);
        }else{
            holder.setText2(R.id.nameTextView,bean.getCname());//key
            holder.setVisible(R.id.oldLayout, true);
            holder.setVisible(R.id.newLayout, true);
            ImageView oldImageView = (ImageView) holder.findView(R.id.oldImageView);
            ImageView newImageView = (ImageView) holder.findView(R.id.newImageView);
            // The substring check matches http anywhere in the value, https included. The old and
            // new sides are decided independently.
            if(osvalue != null && osvalue.contains("http")){
                holder.setVisible(R.id.oldConteneTextView, false);
                holder.setVisible(R.id.oldImageView, true);
                ImageUtils.loadImage(context, osvalue, oldImageView,R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            }else{
                holder.setText2(R.id.oldConteneTextView,osvalue);
                holder.setVisible(R.id.oldConteneTextView, true);
                holder.setVisible(R.id.oldImageView, false);
            }
            if(nsvalue != null && nsvalue.contains("http")){
                holder.setVisible(R.id.newConteneTextView, false);
                holder.setVisible(R.id.newImageView, true);
                ImageUtils.loadImage(context, nsvalue, newImageView,R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            }else{
                holder.setText2(R.id.newConteneTextView,nsvalue);
                holder.setVisible(R.id.newConteneTextView, true);
                holder.setVisible(R.id.newImageView, false);
            }
        }
        // Bound on every convert so a recycled row opens the current item's value, even when the
        // image view is hidden.
        holder.setOnClickListener(R.id.oldImageView, WorkerOldImageClickListener.create(this, osvalue));
        holder.setOnClickListener(R.id.newImageView, WorkerNewImageClickListener.create(this, nsvalue));

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_workersdata_approval_layout;
    }
}
