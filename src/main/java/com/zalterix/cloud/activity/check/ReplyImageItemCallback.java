/*
 * Handles a tap on one tile of a reply's image grid. For a picture grid it rebuilds the list of
 * non-blank image paths from the reply and opens the preview at the tapped position. Otherwise it
 * opens the player for the tapped item's video path. The path list is shared with
 * ReplyListAdapter, and that adapter's context is used to start the activity.
 */
package com.zalterix.cloud.activity.check;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.activity.comm.VideoPlayerActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.check.ImagesBean;
import com.zalterix.cloud.bean.check.ReplyBean;
import com.zalterix.cloud.check.adapter.SquaredImageAdapter;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

final class ReplyImageItemCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final ReplyListAdapter adapter;
    private final SquaredImageAdapter imageAdapter;
    private final ReplyBean reply;
    private final ArrayList imagePaths;

    private ReplyImageItemCallback(ReplyListAdapter replyListAdapter, SquaredImageAdapter squaredImageAdapter, ReplyBean replyBean, ArrayList arrayList) {
        this.adapter = replyListAdapter;
        this.imageAdapter = squaredImageAdapter;
        this.reply = replyBean;
        this.imagePaths = arrayList;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ReplyListAdapter replyListAdapter, SquaredImageAdapter squaredImageAdapter, ReplyBean replyBean, ArrayList arrayList) {
        return new ReplyImageItemCallback(replyListAdapter, squaredImageAdapter, replyBean, arrayList);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        List<ImagesBean> items = this.imageAdapter.getItems();
        // The grid type is decided from the first item alone: itemtype 1 means pictures, and any
        // other value takes the video branch.
        if (items.get(0).getItemtype() == 1) {
            // collect the image paths afresh on every tap
            this.imagePaths.clear();
            for (ImagesBean imagesBean : this.reply.getPics()) {
                if (!StringUtils2.isBlank((CharSequence) imagesBean.getImagepath())) {
                    this.imagePaths.add(imagesBean.getImagepath());
                }
            }
            // If every picture path is blank, the tap does nothing.
            if (this.imagePaths.size() > 0) {
                // The cast requires the adapter's context to be an Activity.
                ImagePreviewActivity.start((Activity) this.adapter.context, this.imagePaths, i);
            }
        } else if (!StringUtils2.isBlank((CharSequence) items.get(i).getVideopath())) {
            VideoPlayerActivity.start(this.adapter.context, "视频播放", items.get(i).getVideopath());
        }
    }
}
