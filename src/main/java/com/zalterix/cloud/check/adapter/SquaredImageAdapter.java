/*
 * Shows a grid of check images, each loaded with Glide from the bean's image path and resized
 * after loading to the drawable's aspect ratio at the view's current width. A play icon marks
 * items whose itemtype isn't 1.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalterix.cloud.GlideUtils;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.ImagesBean;

import java.util.List;

public class SquaredImageAdapter extends BaseRecyclerAdapter<ImagesBean> {

    private int spanCount;

    private Context context2;

    public SquaredImageAdapter(Context context, int spanCount) {
        super(context);
        context2=context;
        this.spanCount = spanCount;
    }


    @Override
    public void convert(BaseViewHolder holder, List<ImagesBean> list, final int position) {
        final ImageView imageView = holder.findView(R.id.imageView);

        // itemtype 1 hides the play icon and every other value shows it. This is set on each bind
        // so recycled rows don't keep the old state.
        if(list.get(position).getItemtype()==1)
        {
            holder.setVisible(R.id.playImageView,false);
        }else {
            holder.setVisible(R.id.playImageView,true);
        }

        GlideUtils.withContext(context2)
                .load(list.get(position).getImagepath())
                .addListener( new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show its error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Height follows the drawable's aspect ratio at the view's inner width,
                        // with padding added back. A 600x400 drawable in a 300-wide view with no
                        // padding gives scale 0.5 and height 200. Before layout the width is 0,
                        // and the height shrinks to the vertical padding.
                        if (imageView != null) {
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                // FIT_XY stretches the drawable to the new bounds, which keep its
                                // ratio, so it isn't distorted.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            params.height = vh;
                            imageView.setLayoutParams(params);
                        }
                        // Returning false leaves Glide to put the drawable into the view as usual.
                        return false;
                    }
                })
                .placeholder(R.drawable.icon_pic_load)
                .error(R.drawable.icon_pic_load)
                .into(imageView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_squared_image_layout;
    }
}
