/*
 * Binds each DocAndVideoBean as a video row. The cover image is loaded through ImageUtils from the
 * bean's cover value, with icon_video_cover given for both drawable arguments, and the title and
 * duration are shown as text.
 */
package com.zalterix.cloud.ui.learn.data;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.ImageUtils;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter<DocAndVideoBean> {


    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<DocAndVideoBean> datas, int position) {
        ImageView coverImageView = (ImageView) holder.findView(R.id.coverImageView);
        DocAndVideoBean docAndVideoBean = datas.get(position);
        ImageUtils.loadImage(context, docAndVideoBean.getVideocover(),coverImageView, R.drawable.icon_video_cover, R.drawable.icon_video_cover);
        holder.setText2(R.id.videoTitleTextView, docAndVideoBean.getMatname());
        // getVideotime is treated as seconds. Zero skips DateUtils.formatMinutes and shows the
        // fixed text "00:00"; any other value, for example 125, is passed to formatMinutes to
        // build the label.
        int seconds = docAndVideoBean.getVideotime();
        holder.setText2(R.id.videoTimeTextView, (seconds != 0 ? DateUtils.formatMinutes(seconds) : "00:00"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_layout;
    }
}
