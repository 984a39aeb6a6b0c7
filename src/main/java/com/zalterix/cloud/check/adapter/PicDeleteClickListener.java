/*
 * Click listener for a tile's delete icon that passes the adapter, the tile's holder and its bean
 * to PicGridAdapter.onDeleteClick. It keeps the holder rather than a position because that handler
 * asks the holder for its current adapter position at click time.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;

final class PicDeleteClickListener implements View.OnClickListener {

    private final PicGridAdapter adapter;
    private final PicGridAdapter.PicViewHolder holder;
    private final ImageBean bean;

    private PicDeleteClickListener(PicGridAdapter adapter, PicGridAdapter.PicViewHolder holder, ImageBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(PicGridAdapter adapter, PicGridAdapter.PicViewHolder holder, ImageBean bean) {
        return new PicDeleteClickListener(adapter, holder, bean);
    }

    @Override
    public void onClick(View v) {
        PicGridAdapter.onDeleteClick(adapter, holder, bean, v);
    }
}
