/*
 * Shows ImageBean thumbnails on top of BaseRecyclerAdapter in one of two modes. In select mode,
 * each row shows only a checkbox, whose tap goes to onSelectToggle, and its checked state comes
 * from selectedImages. In normal mode, taps on a row, its dist button and its delete icon go to
 * the preview, dist and delete listeners. The listener field is read at click time, so setListener
 * may be called after rows are bound. selectedImages changes only through toggleSelected,
 * clearSelected and setSelectMode, each of which rebinds every row.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorAdapter extends BaseRecyclerAdapter<ImageBean> {
    /**
     * Package-private so the click listener classes in this package can reach it; while it is
     * null, preview, dist and toggle taps are ignored.
     */
    ImageActionListener listener;

    private boolean selectMode;

    public ImageSelectorAdapter(Context context) {
        super(context);
    }

    /**
     * Membership is tested with contains and remove, so it follows ImageBean's equals.
     */
    private List<ImageBean> selectedImages = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder holder, List<ImageBean> list, int pos) {
        ImageBean data = list.get(pos);
        ImageView imageView = (ImageView) holder.findView(R.id.ivImage);
        String filePath = data.getFilePath();
        // A blank local path, or one whose file no longer exists, falls back to the image URL. The
        // choice is written back into the bean, so later binds and the delete listener see it; for
        // example, a deleted local file leaves filePath holding the URL.
        if (StringUtils2.isBlank(filePath)) {
            filePath = data.getImageUrl();
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                filePath = data.getImageUrl();
            }
        }
        data.setFilePath(filePath);
        ImageUtils.loadImage(context, data.getFilePath(), imageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        // The play icon depends only on the local video path.
        if (StringUtils2.isBlank(data.getVideoPath())) {
            holder.setVisible(R.id.playImageView, false);
        } else {
            holder.setVisible(R.id.playImageView, true);
        }
        if (selectMode) {
            holder.setVisible(R.id.ivPhotoCheaked, true);
            holder.setVisible(R.id.distButton, false);
            holder.setVisible(R.id.ivPhotoDelete, false);
            // In this mode, listeners are set only on the checkbox, with the image passed along.
            holder.setOnClickListener(R.id.ivPhotoCheaked, CheckToggleClickListener.create(this, pos, data));
            if (selectedImages.contains(data)) {
                holder.setImageResource(R.id.ivPhotoCheaked, R.drawable.icon_rectangle_checked);
            } else {
                holder.setImageResource(R.id.ivPhotoCheaked, R.drawable.icon_rectangle_uncheck);
            }
        } else {
            holder.setVisible(R.id.ivPhotoCheaked, false);
            holder.setVisible(R.id.distButton, true);
            holder.setVisible(R.id.ivPhotoDelete, true);
            holder.setOnClickListener(R.id.itemLayout, PreviewClickListener.create(this, pos, list));
            holder.setOnClickListener(R.id.distButton, DistClickListener.create(this, pos, list));
            holder.setOnClickListener(R.id.ivPhotoDelete, DeleteClickListener.create(this, holder, list, data));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_selector_layout;
    }

    //region 选择操作


    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // A mode switch in either direction empties the selection before the rebind.
        selectedImages.clear();
        notifyDataSetChanged();
    }


    /**
     * Adds the image if it is absent and removes it if present, then rebinds all rows so the
     * checkbox icons match.
     */
    public void toggleSelected(ImageBean data) {
        if (selectedImages.contains(data)) {
            selectedImages.remove(data);
        } else {
            selectedImages.add(data);
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {
        if (this.selectedImages != null) {
            this.selectedImages.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Only one listener is held; a later call replaces it, and null turns all three callbacks off.
     */
    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public interface ImageActionListener {
        void onItemClick(int position, ImageBean image);

        void onSelectToggle(int position, ImageBean image);

        void onDistClick(int position, ImageBean image);
    }
}
