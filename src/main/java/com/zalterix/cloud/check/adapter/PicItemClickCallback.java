/*
 * Handles taps in the picture grid of one check detail item by opening either a full-screen image
 * preview or a video player. The first grid entry decides the media kind for the whole grid: item
 * type 1 means images, and anything else means video.
 */
package com.zalterix.cloud.check.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.activity.comm.VideoPlayerActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.check.CheckDetailBean;
import com.zalterix.cloud.bean.check.ImagesBean;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

final class PicItemClickCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckDetailAdapter outerAdapter;
    private final SquaredImageAdapter picAdapter;
    private final CheckDetailBean.ItemsBean bean;
    /**
     * Supplied by CheckDetailAdapter and used as scratch space, cleared and refilled with image
     * paths on every image tap.
     */
    private final ArrayList list;

    private PicItemClickCallback(CheckDetailAdapter outerAdapter, SquaredImageAdapter picAdapter, CheckDetailBean.ItemsBean bean, ArrayList list) {
        this.outerAdapter = outerAdapter;
        this.picAdapter = picAdapter;
        this.bean = bean;
        this.list = list;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(CheckDetailAdapter outerAdapter, SquaredImageAdapter picAdapter, CheckDetailBean.ItemsBean bean, ArrayList uriList) {
        return new PicItemClickCallback(outerAdapter,picAdapter,bean,uriList);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        List<ImagesBean> imagesBeans = picAdapter.getItems();
        if(imagesBeans.get(0).getItemtype() == 1) {
            this.list.clear();
            for(ImagesBean imagesBean : bean.getPics()) {
                // Blank image paths are left out of the list handed to the preview.
                if(!StringUtils2.isBlank((CharSequence) imagesBean.getImagepath())) {
                    this.list.add(imagesBean.getImagepath());
                }
            }
            ImagePreviewActivity.start((Activity)this.outerAdapter.context, this.list, position);
        } else {
            // For video, only the tapped entry's video path is played, under the title for video
            // playback.
            VideoPlayerActivity.start(this.outerAdapter.context,"视频播放",imagesBeans.get(position).getVideopath());
        }
    }
}
