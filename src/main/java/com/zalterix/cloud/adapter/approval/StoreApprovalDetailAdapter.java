/*
 * ListView adapter that shows each store approval item as a field name with its old and new
 * values. getView reuses row views through a holder kept in the view tag, then decides for each
 * value whether it appears as text or is loaded as an image. It also binds tap handlers that open
 * a preview of that value.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.store.StoreApprovalDetailBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class StoreApprovalDetailAdapter extends BaseAdapter{

    /**
     * Package-private so both image click listeners can pass it to the preview screen, which
     * requires an Activity.
     */
    Context context;
    private List<StoreApprovalDetailBean.ItemsBean> items;

    public StoreApprovalDetailAdapter(Context context, List<StoreApprovalDetailBean.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StoreItemViewHolder viewHolder = null;
        StoreApprovalDetailBean.ItemsBean itesm = items.get(position);

        // Only a freshly inflated row looks up its child views. A recycled row reuses the holder
        // stored in its tag and skips the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_info_modify_layout, null);
            viewHolder = new StoreItemViewHolder();
            viewHolder.oldLayout =  convertView.findViewById(R.id.oldLayout);
            viewHolder.newLayout =  convertView.findViewById(R.id.newLayout);
            viewHolder.oldNameText = (TextView) convertView.findViewById(R.id.oldNameTextView);
            viewHolder.oldValueText = (TextView) convertView.findViewById(R.id.oldValueTextView);
            viewHolder.newValueText = (TextView) convertView.findViewById(R.id.newValueTextView);
            viewHolder.oldImage = (ImageView) convertView.findViewById(R.id.oldImageView);
            viewHolder.newImage = (ImageView) convertView.findViewById(R.id.newImageView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StoreItemViewHolder) convertView.getTag();
        }
        //旧值
        String osvalue = itesm.getOsvalue();
        //新值
        String nsvalue = itesm.getNsvalue();

        // When both values are blank, the whole row body is hidden and the name is not rewritten,
        // so the stale name on a recycled row stays out of sight.
        if(StringUtils2.isBlank(osvalue) && StringUtils2.isBlank(nsvalue)){
            viewHolder.oldLayout.setVisibility(View.GONE);
            viewHolder.newLayout.setVisibility(View.GONE);
        }else{
            viewHolder.oldNameText.setText(itesm.getCname());//key
            viewHolder.oldLayout.setVisibility(View.VISIBLE);
            viewHolder.newLayout.setVisibility(View.VISIBLE);
            // Any value that contains http anywhere counts as an image URL. For example, an old
            // value containing http alongside a new value of 12 shows the old side as an image,
            // with the loading icon as placeholder, and the new side as text.
            if(osvalue != null && osvalue.contains("http")){
                viewHolder.oldValueText.setVisibility(View.GONE);
                viewHolder.oldImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(context, osvalue, viewHolder.oldImage,R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            }else{
                viewHolder.oldValueText.setVisibility(View.VISIBLE);
                viewHolder.oldImage.setVisibility(View.GONE);
                viewHolder.oldValueText.setText(osvalue);
            }
            // The new value goes through the same check on its own, so one side can be text while
            // the other is an image.
            if(nsvalue != null && nsvalue.contains("http")){
                viewHolder.newValueText.setVisibility(View.GONE);
                viewHolder.newImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(context, nsvalue, viewHolder.newImage,R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            }else{
                viewHolder.newValueText.setVisibility(View.VISIBLE);
                viewHolder.newImage.setVisibility(View.GONE);
                viewHolder.newValueText.setText(nsvalue);
            }
        }
        // Listeners are rebound on every call so a recycled row never previews the previous item's
        // value. They are set even when the image is hidden.
        viewHolder.oldImage.setOnClickListener(InfoOldImageClickListener.create(this, osvalue));
        viewHolder.newImage.setOnClickListener(InfoNewImageClickListener.create(this, nsvalue));

        return convertView;
    }

    /**
     * Caches the row's child views so getView can rebind without searching the view tree.
     */
    private class StoreItemViewHolder {
        private RelativeLayout  oldLayout;
        private RelativeLayout  newLayout;
        private TextView oldNameText;
        private TextView oldValueText;
        private TextView newValueText;
        private ImageView oldImage;
        private ImageView newImage;
    }
}
