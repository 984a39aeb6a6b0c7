/*
 * Forwards a tap on a row in ImageSelectorAdapter's normal mode to
 * ImageActionListener.onItemClick. It passes the position captured at bind time and the image at
 * that position, and does nothing if no listener is set.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;

import java.util.List;

final class PreviewClickListener implements View.OnClickListener {
    private final ImageSelectorAdapter adapter;
    private final int pos;
    private final List list;

    private PreviewClickListener(ImageSelectorAdapter adapter, int pos, List list) {
        this.adapter = adapter;
        this.pos = pos;
        this.list = list;
    }

    public static View.OnClickListener create(ImageSelectorAdapter adapter, int pos, List list) {
        return new PreviewClickListener(adapter, pos, list);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The list is indexed by the bind-time position when the tap happens, so the row must
            // not have moved since its last bind.
            adapter.listener.onItemClick(pos, (ImageBean) list.get(pos));
        }
    }
}
