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

/**
 * Grid tap handler for one reply. Item type 1 previews all non-blank image paths; any other type
 * plays the tapped item's video.
 */
final class ReplyImageItemCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final ReplyListAdapter arg$1;
    private final SquaredImageAdapter arg$2;
    private final ReplyBean arg$3;
    private final ArrayList arg$4;

    private ReplyImageItemCallback(ReplyListAdapter replyListAdapter, SquaredImageAdapter squaredImageAdapter, ReplyBean replyBean, ArrayList arrayList) {
        this.arg$1 = replyListAdapter;
        this.arg$2 = squaredImageAdapter;
        this.arg$3 = replyBean;
        this.arg$4 = arrayList;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ReplyListAdapter replyListAdapter, SquaredImageAdapter squaredImageAdapter, ReplyBean replyBean, ArrayList arrayList) {
        return new ReplyImageItemCallback(replyListAdapter, squaredImageAdapter, replyBean, arrayList);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        List<ImagesBean> items = this.arg$2.getItems();
        // The type of the first item decides the mode for the whole grid.
        if (items.get(0).getItemtype() == 1) {
            // collect the image paths afresh on every tap
            this.arg$4.clear();
            // Paths come from the reply's pics, not the adapter data, and blank paths are skipped.
            for (ImagesBean imagesBean : this.arg$3.getPics()) {
                if (!StringUtils2.isBlank((CharSequence) imagesBean.getImagepath())) {
                    this.arg$4.add(imagesBean.getImagepath());
                }
            }
            // No preview opens when every path is blank.
            if (this.arg$4.size() > 0) {
                ImagePreviewActivity.start((Activity) this.arg$1.context, this.arg$4, i);
            }
        } else if (!StringUtils2.isBlank((CharSequence) items.get(i).getVideopath())) {
            // Reached only when the tapped item has a non-blank video path. The title string is
            // passed as is.
            VideoPlayerActivity.start(this.arg$1.context, "视频播放", items.get(i).getVideopath());
        }
    }
}
