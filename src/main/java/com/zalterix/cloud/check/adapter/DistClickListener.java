/*
 * Forwards a tap on a row's dist button in ImageSelectorAdapter's normal mode to
 * ImageActionListener.onDistClick, with the position captured at bind time and the image at that
 * position in the list.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.ImageBean;

import java.util.List;

final class DistClickListener implements View.OnClickListener {
    private final ImageSelectorAdapter adapter;
    private final int pos;
    private final List list;

    private DistClickListener(ImageSelectorAdapter adapter, int pos, List list) {
        this.adapter = adapter;
        this.pos = pos;
        this.list = list;
    }

    public static View.OnClickListener create(ImageSelectorAdapter adapter, int pos, List list) {
        return new DistClickListener(adapter, pos, list);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The item is looked up by the bind-time position when the tap happens, so the list
            // must not have shrunk below it since the last bind.
            adapter.listener.onDistClick(pos, (ImageBean) list.get(pos));
        }
    }
}
