/*
 * Deletes an image row from ImageSelectorAdapter when its delete icon is tapped. It removes the
 * entry from the bound list and refreshes the adapter. It then deletes the stored image record by
 * file path and passes that path to FileUtils.clearDirectory.
 */
package com.zalterix.cloud.check.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.FileUtils;

import java.util.List;

final class DeleteClickListener implements View.OnClickListener {
    private final ImageSelectorAdapter adapter;
    private final BaseViewHolder holder;
    private final List list;
    private final ImageBean data;

    private DeleteClickListener(ImageSelectorAdapter adapter, BaseViewHolder holder, List list, ImageBean data) {
        this.adapter = adapter;
        this.holder = holder;
        this.list = list;
        this.data = data;
    }

    public static View.OnClickListener create(ImageSelectorAdapter adapter, BaseViewHolder holder, List list, ImageBean data) {
        return new DeleteClickListener(adapter, holder, list, data);
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than captured at bind time, because earlier
        // removals shift rows; NO_POSITION makes the tap a no-op.
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
            list.remove(pos);
            adapter.notifyItemRemoved(pos);
            adapter.notifyItemRangeChanged(pos, list.size());
            adapter.notifyDataSetChanged();
            // Cleanup uses the captured bean's file path, which convert may have replaced with the
            // image URL when the local file was missing.
            CheckDataRepository.deleteImageByPath(data.getFilePath());
            FileUtils.clearDirectory(data.getFilePath(), false);
        }
    }
}
